/*
 * Adapts androidx.transition Transition objects to the fragment framework's FragmentTransitionImpl
 * contract, which passes transitions around as plain Objects. It wraps and merges transitions into
 * TransitionSets, and it rewrites view targets by recursing through nested sets. It also attaches
 * listeners for transition start, transition end, cancellation and hiding a fragment view. The
 * recursive target edits change only leaf transitions that have no id, name or type filters.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;
import androidx.transition.Transition;
import androidx.transition.TransitionCancelListener;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Every Object parameter is cast to Transition, or to Transition where a set of children
 * is needed. Other types throw ClassCastException.
 */
public class SceneTransitionImpl extends FragmentTransitionImpl {
    /**
     * Any target id, name or type filter makes this true. addTargets and replaceTargets then leave
     * the transition alone, so its own filtering stays in force.
     */
    public static boolean hasTargetFilters(Transition set) {
        return !isNullOrEmpty(set.getTargetIds()) || !isNullOrEmpty(set.getTargetNames()) || !isNullOrEmpty(set.getTargetTypes());
    }

    @Override
    public final void setListenerForTransitionEnd(Fragment fragment, Object transition, CancellationSignal signal, Runnable transitionCompleteRunnable) {
        Transition set = (Transition) transition;
        // The cancel listener and the end listener are both given the same completion runnable.
        signal.setOnCancelListener(new TransitionCancelListener(set, transitionCompleteRunnable));
        set.addListener(new TransitionEndListener(transitionCompleteRunnable));
    }

    @Override
    public final Object wrapTransitionInSet(Object transition) {
        // A null transition passes through as null instead of producing an empty set.
        if (transition == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transition);
        return transitionSet;
    }

    @Override
    public final void swapSharedElementTargets(Object sharedElementTransition, ArrayList sharedElementsOut, ArrayList sharedElementsIn) {
        TransitionSet set = (TransitionSet) sharedElementTransition;
        // A null shared-element transition is ignored.
        if (set != null) {
            // The set's own targets are replaced wholesale by sharedElementsIn. After that, nested
            // transitions are retargeted from sharedElementsOut to sharedElementsIn.
            set.getTargets().clear();
            set.getTargets().addAll(sharedElementsIn);
            replaceTargets(set, sharedElementsOut, sharedElementsIn);
        }
    }

    @Override
    public final void setSharedElementTargets(Object transitionObj, View nonExistentView, ArrayList sharedViews) {
        TransitionSet set = (TransitionSet) transitionObj;
        // Targets become every view collected under each entry of sharedViews, followed by nonExistentView itself.
        List<View> targets = set.getTargets();
        targets.clear();
        int size = sharedViews.size();
        for (int i = 0; i < size; i++) {
            // bfsAddViewChildren adds each shared view together with its descendants, so the set's
            // target list covers whole subtrees.
            bfsAddViewChildren(targets, (View) sharedViews.get(i));
        }
        targets.add(nonExistentView);
        // The caller's sharedViews is changed here. It gains nonExistentView before being pushed into nested
        // transitions.
        sharedViews.add(nonExistentView);
        // set is a TransitionSet, so this call only reaches its child transitions and never the
        // set's own target list filled above.
        addTargets(set, sharedViews);
    }

    @Override
    public final void addTargets(Object transitionObj, ArrayList views) {
        Transition transition = (Transition) transitionObj;
        // A null transition, or a null child reached while recursing, does nothing.
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.getTransitionCount();
            for (int i = 0; i < size; i++) {
                addTargets(i >= 0 && i < transitionSet.getTransitionCount() ? (Transition) transitionSet.getTransitionAt(i) : null, views);
            }
        } else if (!hasTargetFilters(transition) && isNullOrEmpty(transition.getTargets())) {
            int size = views.size();
            for (int i = 0; i < size; i++) {
                transition.addTarget((View) views.get(i));
            }
        }
    }


    @Override
    public final void scheduleRemoveTargets(Object overallTransition, Object enterTransition, ArrayList enteringViews, Object exitTransition, ArrayList exitingViews, Object sharedElementTransition, ArrayList sharedElementsIn) {
        Transition transition = (Transition) overallTransition;
        // The listener goes on the overall transition and carries the enter and exit transitions
        // together with their view lists.
        transition.addListener(new TransitionStartListener(this, enterTransition, enteringViews, exitTransition, exitingViews));
    }

    @Override
    public final Object cloneTransition(Object transitionObj) {
        Object result = null;
        Transition transition = (Transition) transitionObj;
        if (transition != null) {
            // Null input gives null. Otherwise the result is a separate Transition object produced
            // by clone().
            result = transition.clone();
        }
        return result;
    }

    @Override
    public final boolean canHandle(Object transition) {
        // Only androidx Transition instances qualify, which matches the casts made by every other
        // method here.
        return transition instanceof Transition;
    }

    @Override
    public final void scheduleHideFragmentView(Object exitTransition, View fragmentView, ArrayList exitingViews) {
        ((Transition) exitTransition).addListener(new TransitionListenerAdapter(fragmentView, exitingViews));
    }

    @Override
    public final void beginDelayedTransition(ViewGroup sceneRoot, Object transition) {
        // The transition is applied to the next layout change under sceneRoot.
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }

    @Override
    public final Object mergeTransitionsInSequence(Object firstTransition, Object secondTransition, Object pendingBackTargetTransition) {
        Transition current = (Transition) firstTransition;
        Transition pending = (Transition) secondTransition;
        Transition back = (Transition) pendingBackTargetTransition;

        // With both transitions present they are combined in a set with ordering 1, the sequential
        // ordering of TransitionSet, so the first transition runs before the second. With only one
        // present, that one is used on its own.
        if (current != null && pending != null) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(current);
            transitionSet.addTransition(pending);
            transitionSet.setOrdering(1);
            current = transitionSet;
        } else if (current == null) {
            current = pending != null ? pending : null;
        }
        // The back-target transition goes into another set with the default ordering, so it runs
        // together with the result so far. Worked example: first A, second B and back C give
        // set(sequence(A, B), C), while A alone with C gives set(A, C).
        if (back != null) {
            TransitionSet transitionSet2 = new TransitionSet();
            if (current != null) {
                transitionSet2.addTransition(current);
            }
            transitionSet2.addTransition(back);
            current = transitionSet2;
        }
        return current;
    }

    @Override
    public final void addTarget(Object transition, View view) {
        ((Transition) transition).addTarget(view);
    }

    @Override
    public final Object mergeTransitionsTogether(Object transition1, Object transition2, Object transition3) {
        // A new TransitionSet keeps its default ordering, so the merged transitions run at the
        // same time.
        TransitionSet transitionSet = new TransitionSet();
        if (transition1 != null) {
            transitionSet.addTransition((Transition) transition1);
        }
        // transition1 may be null, but transition2 is always cast and added.
        transitionSet.addTransition((Transition) transition2);
        if (transition3 != null) {
            transitionSet.addTransition((Transition) transition3);
        }
        return transitionSet;
    }

    @Override
    public final void replaceTargets(Object transitionObj, ArrayList oldTargets, ArrayList newTargets) {
        // Nested sets are walked child by child. At a leaf with no filters, oldTargets are swapped
        // for newTargets.
        Transition transition = (Transition) transitionObj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.getTransitionCount();
            for (int i = 0; i < size; i++) {
                replaceTargets(i >= 0 && i < transitionSet.getTransitionCount() ? (Transition) transitionSet.getTransitionAt(i) : null, oldTargets, newTargets);
            }
        } else if (!hasTargetFilters(transition)) {
            List<View> targets = transition.getTargets();
            // Only a transition whose targets match oldTargets exactly (same size, all contained) is
            // retargeted.
            if (targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // A null newTargets counts as empty, so the matching views are then only removed.
                int numNewViews = newTargets == null ? 0 : newTargets.size();
                for (int i = 0; i < numNewViews; i++) {
                    // newTargets views are added before oldTargets views are removed. A view present in both
                    // lists therefore ends up removed.
                    transition.addTarget((View) newTargets.get(i));
                }
                // Worked example: targets [a, b], oldTargets [b, a] and newTargets [c]. The lists
                // match, c is added, then a and b are removed, leaving [c].
                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.removeTarget((View) oldTargets.get(i));
                }
            }
        }
    }

    @Override
    public final void setEpicenter(Object transitionObj, View view) {
        // A null view leaves the transition's epicenter callback unchanged.
        if (view != null) {
            Transition transition = (Transition) transitionObj;
            Rect epicenter = new Rect();
            // getBoundsOnScreen fills epicenter with the view's on-screen bounds, and the new
            // callback keeps that Rect.
            getBoundsOnScreen(view, epicenter);
            EpicenterCallback callback = new EpicenterCallback(0, epicenter);
            transition.setEpicenterCallback(callback);
        }
    }

    @Override
    public final void setEpicenter(Object transition, Rect epicenter) {
        ((Transition) transition).setEpicenterCallback(new EpicenterCallback(1, epicenter));
    }

    @Override
    public final void removeTarget(Object transition, View view) {
        ((Transition) transition).removeTarget(view);
    }
}
