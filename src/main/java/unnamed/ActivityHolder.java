package unnamed;

import android.app.Activity;

/** The screen that TaskRunnable 16 and 23 finish before the app exits. */
public class ActivityHolder {
    /**
     * Final, so the same screen is held for the holder's lifetime.
     */
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
