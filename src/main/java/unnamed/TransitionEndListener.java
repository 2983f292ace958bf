package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/** Runs the completion when the transition ends. */
public final class TransitionEndListener extends TransitionListenerAdapter {
    public final Runnable onComplete;

    public TransitionEndListener(Runnable onComplete) {
        this.onComplete = onComplete;
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Runs on every end of each transition it was added to; it never removes itself.
        onComplete.run();
    }
}
