package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Function0. Each call runs the owner's action and then returns Unit.INSTANCE.
 */
public final class OwnerActionFunction extends Lambda implements Function0 {
    final OnBackPressedDispatcher owner;

    public OwnerActionFunction(OnBackPressedDispatcher owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        this.runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        this.owner.onBackPressed();
    }
}
