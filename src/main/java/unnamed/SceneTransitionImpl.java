package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Every Object parameter is cast to TransitionSet, or to TransitionSetImpl where a set of children
 * is needed. Other types throw ClassCastException.
 */
public class SceneTransitionImpl extends TransitionUtils {
    public static boolean hasTargetFilters(TransitionSet set) {
        return !hasItems(set.getTargetIds()) || !TransitionUtils.hasItems(set.getTargetNames()) || !TransitionUtils.hasItems(set.getTargetTypes());
    }

    @Override
    public final void configureTransition(Object transition, TransitionCallbackArgs args, DispatchRunnable pullable) {
        TransitionSet set = (TransitionSet) transition;
        args.setOnCancelListener(new TransitionCancelListener(set, pullable));
        set.addListener(new TransitionEndListener(pullable));
    }

    @Override
    public final Object wrapTransition(Object obj) {
        // Null in gives null out, so callers can pass an absent transition through.
        if (obj == null) {
            return null;
        }
        TransitionSetImpl transitionSet = new TransitionSetImpl();
        transitionSet.addTransition((TransitionSet) obj);
        return transitionSet;
    }

    @Override
    public final void replaceTargets(Object obj, ArrayList list, ArrayList list2) {
        TransitionSetImpl set = (TransitionSetImpl) obj;
        if (set != null) {
            // The set's own targets are replaced wholesale by list2. After that, nested
            // transitions are retargeted from list to list2.
            set.getTargets().clear();
            set.getTargets().addAll(list2);
            swapTargets(set, list, list2);
        }
    }

    @Override
    public final void replaceTargetsWithView(Object obj, View view, ArrayList list) {
        TransitionSetImpl set = (TransitionSetImpl) obj;
        // Targets become every view collected under each entry of list, followed by view itself.
        List<View> targets = set.getTargets();
        targets.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TransitionUtils.addTargetsRecursive((View) list.get(i), targets);
        }
        targets.add(view);
        // The caller's list is changed here. It gains view before being pushed into nested
        // transitions.
        list.add(view);
        collectTargets(set, list);
    }

    @Override
    public final void collectTargets(Object obj, ArrayList list) {
        TransitionSet transition = (TransitionSet) obj;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSetImpl) {
            TransitionSetImpl transitionSet = (TransitionSetImpl) transition;
            int size = transitionSet.transitions.size();
            for (int i = 0; i < size; i++) {
                // Out-of-range indices yield null, which the null guard at the top of this method
                // ignores.
                collectTargets(i >= 0 && i < transitionSet.transitions.size() ? (TransitionSet) transitionSet.transitions.get(i) : null, list);
            }
        } else if (!hasTargetFilters(transition) && hasItems(transition.getTargets())) {
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                transition.addTarget((View) list.get(i2));
            }
        }
    }


    @Override
    public final void addStartEndListener(Object obj, Object obj2, ArrayList list, Object obj3, ArrayList list2) {
        TransitionSet transition = (TransitionSet) obj;
        transition.addListener(new TransitionStartListener(this, obj2, list, obj3, list2));
    }

    @Override
    public final Object cloneTransition(Object obj) {
        // A null transition clones to null.
        Object result = null;
        TransitionSet transition = (TransitionSet) obj;
        if (transition != null) {
            result = transition.clone();
        }
        return result;
    }

    @Override
    public final boolean isSupportedTransition(Object obj) {
        return obj instanceof TransitionSet;
    }

    @Override
    public final void addTransitionCallback(Object obj, View view, ArrayList list) {
        ((TransitionSet) obj).addListener(new TransitionListenerAdapter(view, list));
    }

    @Override
    public final void beginDelayedTransition(ViewGroup scene, Object obj) {
        SceneTransitionManager.begin(scene, (TransitionSet) obj);
    }

    @Override
    public final Object mergeTransitions(Object firstTransition, Object secondTransition, Object pendingBackTargetTransition) {
        TransitionSet current = (TransitionSet) firstTransition;
        TransitionSet pending = (TransitionSet) secondTransition;
        TransitionSet back = (TransitionSet) pendingBackTargetTransition;

        // When both exist, they are wrapped in one set with ordering 1. If only one exists, it is
        // used alone.
        if (current != null && pending != null) {
            TransitionSetImpl transitionSet = new TransitionSetImpl();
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
            TransitionSetImpl transitionSet2 = new TransitionSetImpl();
            if (current != null) {
                transitionSet2.addTransition(current);
            }
            transitionSet2.addTransition(back);
            current = transitionSet2;
        }
        return current;
    }

    @Override
    public final void addTargetView(View view, Object obj) {
        ((TransitionSet) obj).addTarget(view);
    }

    @Override
    public final Object combineTransitions(Object obj, Object obj2) {
        TransitionSetImpl transitionSet = new TransitionSetImpl();
        if (obj != null) {
            transitionSet.addTransition((TransitionSet) obj);
        }
        // obj may be null, but obj2 is always cast and added.
        transitionSet.addTransition((TransitionSet) obj2);
        return transitionSet;
    }

    public final void swapTargets(Object obj, ArrayList list, ArrayList list2) {
        TransitionSet transition = (TransitionSet) obj;
        if (transition instanceof TransitionSetImpl) {
            TransitionSetImpl transitionSet = (TransitionSetImpl) transition;
            int size = transitionSet.transitions.size();
            for (int i = 0; i < size; i++) {
                swapTargets(i >= 0 && i < transitionSet.transitions.size() ? (TransitionSet) transitionSet.transitions.get(i) : null, list, list2);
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
    public final void setEpicenterFromView(View view, Object obj) {
        // A null view leaves any existing epicenter callback in place.
        if (view != null) {
            TransitionSet transition = (TransitionSet) obj;
            Rect epicenter = new Rect();
            TransitionUtils.getViewBounds(epicenter, view);
            EpicenterCallback callback = new EpicenterCallback(0, epicenter);
            transition.setEpicenterCallback(callback);
        }
    }

    @Override
    public final void setEpicenterRect(Object obj, Rect rect) {
        ((TransitionSet) obj).setEpicenterCallback(new EpicenterCallback(1, rect));
    }
}
