package androidx.transition;

import androidx.core.os.CancellationSignal;

/**
 * Cancels the transition when the signal is cancelled, then runs the completion. In this package
 * because Transition.cancel() is protected.
 */
public final class TransitionCancelListener implements CancellationSignal.OnCancelListener {
    public final Transition transition;
    public final Runnable onComplete;

    public TransitionCancelListener(Transition transition, Runnable onComplete) {
        this.transition = transition;
        this.onComplete = onComplete;
    }

    @Override
    public void onCancel() {
        // Cancel runs first, so the transition has stopped before onComplete runs. onComplete must
        // not be null.
        transition.cancel();
        onComplete.run();
    }
}
