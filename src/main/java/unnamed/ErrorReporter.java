package unnamed;

/**
 * Reports errors and messages of the app.
 */
public class ErrorReporter {

    /** Writes the message to the app log. */
    public static void record(String message) {
        android.util.Log.i("ErrorReporter", String.valueOf(message));
    }

    /** A failed user action: the message shown as a toast. */
    public static void report(String message) {
        ToastUtil.show(message);
    }

    /** An interrupted operation: expected when a task is cancelled, so only logged at debug level. */
    public void reportInterrupted(Throwable e) {
        android.util.Log.d("ErrorReporter", "interrupted", e);
    }

    /** A failed operation: logged as a warning. */
    public void reportError(Throwable e) {
        android.util.Log.w("ErrorReporter", "error", e);
    }

    /** Whether the app may draw over other apps. */
    public static boolean hasOverlayPermission(android.app.Activity activity) {
        return android.provider.Settings.canDrawOverlays(activity);
    }
}
