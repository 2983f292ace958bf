package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;

/**
 * Hides a fragment's view when its exit transition ends and shows the views that were exiting
 * (they were kept visible only to be animated).
 */
public final class TransitionListenerAdapter extends androidx.transition.TransitionListenerAdapter {
    public final View view;
    /**
     * A raw list; every element is cast to View, so anything else throws.
     */
    public final ArrayList exitingViews;

    public TransitionListenerAdapter(View view, ArrayList exitingViews) {
        this.view = view;
        this.exitingViews = exitingViews;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Moved to the end of the listeners, so it runs after the others.
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removed first so it acts once, even if the transition runs again.
        transition.removeListener(this);
        // Hidden only at the end, so the exit animation stays visible until it finishes.
        view.setVisibility(View.GONE);
        int size = exitingViews.size();
        for (int i = 0; i < size; i++) {
            ((View) exitingViews.get(i)).setVisibility(View.VISIBLE);
        }
    }
}
