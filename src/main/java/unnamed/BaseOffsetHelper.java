package unnamed;

import android.view.View;

/**
 * Moves a view to new left/top/right/bottom bounds in the way the running platform allows;
 * subclasses pick the way. The preference is the value the subclass was built with.
 */
public abstract class BaseOffsetHelper {
    public final int preference;

    public BaseOffsetHelper(int preference) {
        this.preference = preference;
    }

    /**
     * Places view at the given bounds; each subclass decides how.
     */
    public abstract void applyViewOffset(View view, int left, int top, int right, int bottom);
}
