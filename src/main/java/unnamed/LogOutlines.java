package unnamed;

import android.util.Log;

/**
 * Logging helpers.
 */
public final class LogOutlines {

    /** Logs message followed by value as a warning under tag. */
    public static void warnValue(int value, String message, String tag) {
        // value follows message with no separator, so ("count=", 5) logs "count=5".
        Log.w(tag, message + value);
    }
}
