package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;

/**
 * A special effect (animation or transition) running for a fragment operation, with the signal
 * that cancels it (fragment DefaultSpecialEffectsController.SpecialEffectsInfo role).
 */
public final class SpecialEffectInfo {
    public final SpecialEffectsController.Operation operation;
    public final CancellationSignal signal;

    public SpecialEffectInfo(SpecialEffectsController.Operation operation, CancellationSignal signal) {
        this.operation = operation;
        this.signal = signal;
    }

    /** Tells the operation this effect is over; the operation completes once all its effects are. */
    public void completeSpecialEffect() {
        // The signal tells the operation which of its effects has finished.
        operation.completeSpecialEffect(signal);
    }
}
