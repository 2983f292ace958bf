package unnamed;

import androidx.activity.u5207u52ffu4ed8u8d39u8d2du4e70;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Function0. Each call runs the owner's action and then returns Unit.INSTANCE.
 */
public final class OwnerActionFunction extends Lambda implements Function0 {
    final u5207u52ffu4ed8u8d39u8d2du4e70 owner;

    public OwnerActionFunction(u5207u52ffu4ed8u8d39u8d2du4e70 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        this.owner.切勿付费购买();
    }
}
