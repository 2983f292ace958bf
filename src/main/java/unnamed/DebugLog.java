package unnamed;

import android.util.Log;

/** The app's debug log. */
public final class DebugLog {
    public static void log(String message) {
        // Every message shares the TVBox tag, so filter logcat on it.
        Log.d("TVBox", message);
    }
}
