package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

import java.util.ArrayList;

/**
 * When the overall transition starts, takes the entering and exiting views back off the enter
 * and exit transitions (they were only targets to be captured); removes itself at the end.
 */
public final class TransitionStartListener extends TransitionListenerAdapter {
    public final SceneTransitionImpl impl;
    public final Object enterTransition;
    public final ArrayList enteringViews;
    public final Object exitTransition;
    public final ArrayList exitingViews;

    public TransitionStartListener(SceneTransitionImpl impl, Object enterTransition, ArrayList enteringViews,
            Object exitTransition, ArrayList exitingViews) {
        this.impl = impl;
        this.enterTransition = enterTransition;
        this.enteringViews = enteringViews;
        this.exitTransition = exitTransition;
        this.exitingViews = exitingViews;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Either transition may be null; only those present are touched.
        if (enterTransition != null) {
            // A null replacement takes the views off, since they were targets only to be captured.
            impl.replaceTargets(enterTransition, enteringViews, null);
        }
        if (exitTransition != null) {
            impl.replaceTargets(exitTransition, exitingViews, null);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removed at the end so a rerun transition doesn't strip the targets again.
        transition.removeListener(this);
    }
}
