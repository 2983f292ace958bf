package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up views of an inflated binding layout.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first view with this ID in the subtrees of root's children (root itself is not matched), or null. */
    public static View findChildById(int id, View root) {
        // A plain View has no children, so nothing can be found.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also checks the child itself, so a direct child with the id matches;
            // root is never compared.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
