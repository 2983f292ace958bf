/*
 * A transition listener that swaps visibility once a transition ends. When the transition
 * finishes, it hides one view and makes each view in a list visible. On start it removes and
 * re-adds itself, and on end it removes itself, so the swap is tied to a single run.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class VisibilityTransitionListener implements Transition.TransitionListener {
    public final View view;
    /**
     * A raw list whose elements are cast to View in onTransitionEnd, so any other element type
     * throws ClassCastException there.
     */
    public final ArrayList views;

    public VisibilityTransitionListener(View view, ArrayList arrayList) {
        this.view = view;
        this.views = arrayList;
    }

    /**
     * Cancel, pause and resume do nothing, so only start and end change anything.
     */
    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionCancel(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionEnd(Transition transition) {
        transition.removeListener(this);
        // Runs once per transition, because the listener has just removed itself. It hides this
        // view and makes each listed view visible.
        this.view.setVisibility(View.GONE);
        ArrayList arrayList = this.views;
        // The size is read once, so the loop covers the list as it was when the transition ended.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((View) arrayList.get(i)).setVisibility(View.VISIBLE);
        }
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionPause(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionResume(Transition transition) {
    }

    @Override // android.transition.Transition.TransitionListener
    public final void onTransitionStart(Transition transition) {
        // Removing and then adding leaves this listener registered and places it after the
        // listeners the transition already holds.
        transition.removeListener(this);
        transition.addListener(this);
    }
}
