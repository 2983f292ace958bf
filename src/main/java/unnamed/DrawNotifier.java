package unnamed;

import android.os.SystemClock;

/**
 * Marks the moment of the app's first drawn frame.
 */
public final class DrawNotifier {
    /** Uptime (ms) of the first draw; 0 until it happens. */
    public static volatile long firstDrawUptime;

    private DrawNotifier() {
    }

    public static void notifyFirstDraw() {
        if (firstDrawUptime == 0L) {
            firstDrawUptime = SystemClock.uptimeMillis();
        }
    }
}
