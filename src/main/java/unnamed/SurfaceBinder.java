package unnamed;

import androidx.core.widget.NestedScrollView;

/** Told when a scroll view scrolls, and when its target becomes active. */
public interface SurfaceBinder {
    /**
     * Called with the scroll view that scrolled.
     */
    void onScrolled(NestedScrollView nestedScrollView);

    /**
     * true when the target becomes active.
     */
    void setActive(boolean active);
}
