package unnamed;

import android.view.View;

/**
 * A view binding: the views of an inflated layout, reached from its root.
 */
public interface LayoutHolder {
    /**
     * The root of the inflated layout; every other view is found under it.
     */
    View getRoot();
}
