package unnamed;

import androidx.activity.u5207u52ffu4ed8u8d39u8d2du4e70;
import kotlin.jvm.functions.Function0;

/**
 * A zero-argument Function0. Each call runs the owner's action and then returns FloatResult.value.
 */
public final class OwnerActionFunction extends ArityFunction implements Function0 {
    final u5207u52ffu4ed8u8d39u8d2du4e70 owner;

    public OwnerActionFunction(u5207u52ffu4ed8u8d39u8d2du4e70 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        this.runAction();
        return FloatResult.value;
    }

    public final void runAction() {
        this.owner.切勿付费购买();
    }
}
