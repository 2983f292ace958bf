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
    public static boolean hasTargetFilters(Transition set) {
        return !isNullOrEmpty(set.getTargetIds()) || !isNullOrEmpty(set.getTargetNames()) || !isNullOrEmpty(set.getTargetTypes());
    }

    @Override
    public final void setListenerForTransitionEnd(Fragment fragment, Object transition, CancellationSignal args, Runnable pullable) {
        Transition set = (Transition) transition;
        args.setOnCancelListener(new TransitionCancelListener(set, pullable));
        set.addListener(new TransitionEndListener(pullable));
    }

    @Override
    public final Object wrapTransitionInSet(Object obj) {
        // Null in gives null out, so callers can pass an absent transition through.
        if (obj == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) obj);
        return transitionSet;
    }

    @Override
    public final void swapSharedElementTargets(Object obj, ArrayList list, ArrayList list2) {
        TransitionSet set = (TransitionSet) obj;
        if (set != null) {
            // The set's own targets are replaced wholesale by list2. After that, nested
            // transitions are retargeted from list to list2.
            set.getTargets().clear();
            set.getTargets().addAll(list2);
            replaceTargets(set, list, list2);
        }
    }

    @Override
    public final void setSharedElementTargets(Object obj, View view, ArrayList list) {
        TransitionSet set = (TransitionSet) obj;
        // Targets become every view collected under each entry of list, followed by view itself.
        List<View> targets = set.getTargets();
        targets.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            bfsAddViewChildren(targets, (View) list.get(i));
        }
        targets.add(view);
        // The caller's list is changed here. It gains view before being pushed into nested
        // transitions.
        list.add(view);
        addTargets(set, list);
    }

    @Override
    public final void addTargets(Object obj, ArrayList list) {
        Transition transition = (Transition) obj;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.getTransitionCount();
            for (int i = 0; i < size; i++) {
                // Out-of-range indices yield null, which the null guard at the top of this method
                // ignores.
                addTargets(i >= 0 && i < transitionSet.getTransitionCount() ? (Transition) transitionSet.getTransitionAt(i) : null, list);
            }
        } else if (!hasTargetFilters(transition) && isNullOrEmpty(transition.getTargets())) {
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                transition.addTarget((View) list.get(i2));
            }
        }
    }


    @Override
    public final void scheduleRemoveTargets(Object obj, Object obj2, ArrayList list, Object obj3, ArrayList list2, Object obj4, ArrayList list3) {
        Transition transition = (Transition) obj;
        transition.addListener(new TransitionStartListener(this, obj2, list, obj3, list2));
    }

    @Override
    public final Object cloneTransition(Object obj) {
        // A null transition clones to null.
        Object result = null;
        Transition transition = (Transition) obj;
        if (transition != null) {
            result = transition.clone();
        }
        return result;
    }

    @Override
    public final boolean canHandle(Object obj) {
        return obj instanceof Transition;
    }

    @Override
    public final void scheduleHideFragmentView(Object obj, View view, ArrayList list) {
        ((Transition) obj).addListener(new TransitionListenerAdapter(view, list));
    }

    @Override
    public final void beginDelayedTransition(ViewGroup scene, Object obj) {
        TransitionManager.beginDelayedTransition(scene, (Transition) obj);
    }

    @Override
    public final Object mergeTransitionsInSequence(Object firstTransition, Object secondTransition, Object pendingBackTargetTransition) {
        Transition current = (Transition) firstTransition;
        Transition pending = (Transition) secondTransition;
        Transition back = (Transition) pendingBackTargetTransition;

        // When both exist, they are wrapped in one set with ordering 1. If only one exists, it is
        // used alone.
        if (current != null && pending != null) {
            TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(current);
            transitionSet.addTransition(pending);
            transitionSet.setOrdering(1);
            current = transitionSet;
        } else if (current == null) {
            current = pending != null ? pending : null;
        }
        // back always goes into a fresh set with whatever remains. The result is null only when
        // all three inputs are null.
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
    public final void addTarget(Object obj, View view) {
        ((Transition) obj).addTarget(view);
    }

    @Override
    public final Object mergeTransitionsTogether(Object obj, Object obj2, Object obj3) {
        TransitionSet transitionSet = new TransitionSet();
        if (obj != null) {
            transitionSet.addTransition((Transition) obj);
        }
        // obj may be null, but obj2 is always cast and added.
        transitionSet.addTransition((Transition) obj2);
        if (obj3 != null) {
            transitionSet.addTransition((Transition) obj3);
        }
        return transitionSet;
    }

    @Override
    public final void replaceTargets(Object obj, ArrayList list, ArrayList list2) {
        Transition transition = (Transition) obj;
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.getTransitionCount();
            for (int i = 0; i < size; i++) {
                replaceTargets(i >= 0 && i < transitionSet.getTransitionCount() ? (Transition) transitionSet.getTransitionAt(i) : null, list, list2);
            }
        } else if (!hasTargetFilters(transition)) {
            List<View> targets = transition.getTargets();
            // Only a transition whose targets match list exactly (same size, all contained) is
            // retargeted.
            if (targets.size() == list.size() && targets.containsAll(list)) {
                // A null list2 counts as empty, so the matching views are then only removed.
                int i2 = list2 == null ? 0 : list2.size();
                for (int i3 = 0; i3 < i2; i3++) {
                    // list2 views are added before list views are removed. A view present in both
                    // lists therefore ends up removed.
                    transition.addTarget((View) list2.get(i3));
                }
                for (int i4 = list.size() - 1; i4 >= 0; i4--) {
                    transition.removeTarget((View) list.get(i4));
                }
            }
        }
    }

    @Override
    public final void setEpicenter(Object obj, View view) {
        // A null view leaves any existing epicenter callback in place.
        if (view != null) {
            Transition transition = (Transition) obj;
            Rect epicenter = new Rect();
            getBoundsOnScreen(view, epicenter);
            EpicenterCallback callback = new EpicenterCallback(0, epicenter);
            transition.setEpicenterCallback(callback);
        }
    }

    @Override
    public final void setEpicenter(Object obj, Rect rect) {
        ((Transition) obj).setEpicenterCallback(new EpicenterCallback(1, rect));
    }

    @Override
    public final void removeTarget(Object obj, View view) {
        ((Transition) obj).removeTarget(view);
    }
}
