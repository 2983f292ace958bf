package unnamed;

import android.os.Build;
import android.util.Log;

/**
 * Small shared helpers.
 */
public final class CoreUtils {

    /** Logs a throwable with its stack trace; null is ignored. */
    public static void logThrowable(Throwable throwable) {
        // The guard is needed because toString on a null throwable would throw.
        if (throwable != null) {
            Log.e("CoreUtils", throwable.toString(), throwable);
        }
    }

    /** True on Android 10 (Q, API 29) and later. */
    public static boolean isQOrLater() {
        // Compares against the constant, so later releases also count.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
