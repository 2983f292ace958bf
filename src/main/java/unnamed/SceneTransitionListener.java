/*
 * On start, it retargets up to three transition objects through
 * FragmentTransitionImpl.replaceTargets, each with its paired view list and null as the last
 * argument. Cancel, pause and resume do nothing. On end the listener detaches itself from the
 * transition.
 */
package unnamed;

import android.transition.Transition;

import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;

public final class SceneTransitionListener implements Transition.TransitionListener {
    public final FragmentTransitionImpl owner;
    public final Object enterView;
    public final ArrayList enterViews;
    public final Object exitView;
    public final ArrayList exitViews;
    public final Object sharedView;
    public final ArrayList sharedViews;

    public SceneTransitionListener(FragmentTransitionImpl owner, Object enterView, ArrayList enterViews, Object sharedView, ArrayList sharedViews) {
        this.owner = owner;
        this.enterView = enterView;
        this.enterViews = enterViews;
        exitView = null;
        exitViews = null;
        this.sharedView = sharedView;
        this.sharedViews = sharedViews;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {}

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Detaching here stops the retargeting from running again if the same transition is
        // started later.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transition) {}

    @Override
    public final void onTransitionResume(Transition transition) {}

    @Override
    public final void onTransitionStart(Transition transition) {
        FragmentTransitionImpl owner = this.owner;
        Object enter = enterView;
        // Each transition is retargeted only when non-null, so a missing enter or shared
        // transition is skipped.
        if (enter != null) {
            owner.replaceTargets(enter, enterViews, null);
        }
        Object exit = exitView;
        if (exit != null) {
            owner.replaceTargets(exit, exitViews, null);
        }
        Object shared = sharedView;
        if (shared != null) {
            owner.replaceTargets(shared, sharedViews, null);
        }
    }
}
