package unnamed;

import androidx.media3.common.util.Util;

/**
 * media3's {@link Util} under the names its carried pieces use.
 */
public final class FlagHolder {

    /** The device's API level (Util.SDK_INT); reading it loads these helpers. */
    public static final int FLAG = Util.SDK_INT;

    /** The device's API level (Util.SDK_INT). */
    public static final int sdkInt = Util.SDK_INT;

    /** An empty byte array. */
    public static final byte[] EMPTY_BYTES = Util.EMPTY_BYTE_ARRAY;

    private FlagHolder() {
    }

    /** The value limited to [min, max]. */
    public static int clamp(int value, int min, int max) {
        // Example: clamp(15, 0, 10) is 10 and clamp(-3, 0, 10) is 0.
        return Util.constrainValue(value, min, max);
    }

    /** Whether both are null or equal. */
    public static boolean isSame(Object a, Object b) {
        return Util.areEqual(a, b);
    }

    /** Posts the task to the handler's thread, never running it inline. */
    public static boolean post(android.os.Handler handler, Runnable task) {
        // Returns false when the handler's looper is exiting and the task was not queued.
        return handler.post(task);
    }

    /** Whether the device lets frames be dropped on a Surface input (Util.isFrameDropAllowedOnSurfaceInput). */
    public static boolean supportsMode(android.content.Context context) {
        return Util.isFrameDropAllowedOnSurfaceInput(context);
    }

    /** Whether both are null or equal. */
    public static boolean equal(Object a, Object b) {
        // The same check as isSame.
        return Util.areEqual(a, b);
    }
}
