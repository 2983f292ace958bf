package unnamed;

import android.app.Activity;

/** Told that an activity's window layout changed. */
public interface LayoutChangeListener {
    /**
     * Called with the activity whose layout changed and its new layout info.
     */
    void onLayoutChanged(Activity activity, WindowLayoutInfo info);
}
