package unnamed;

import android.app.Activity;

import java.util.Date;

/**
 * Where a response ends up: an activity, on whose UI thread the body, its date and the result code
 * are handed to {@link #onResponse}.
 */
public abstract class CacheTarget {
    /**
     * Final and held strongly: the activity stays reachable for as long as this target is.
     */
    public final Activity activity;

    protected CacheTarget(Activity activity) {
        this.activity = activity;
    }

    /** Called on the activity's UI thread. */
    public abstract void onResponse(String body, Date date, int code);
}
