package unnamed;

import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * Download speed of the app in bytes per second, measured from the bytes received by the app's uid
 * (the whole device's where per-uid counts are unsupported) between one call and the next; the
 * first call returns 0.
 */
public final class NetworkSpeed {
    private static long lastBytes = -1;
    private static long lastTimeMs;

    private NetworkSpeed() {
    }

    public static synchronized long measure(Context context) {
        long bytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid);
        if (bytes == TrafficStats.UNSUPPORTED) {
            bytes = TrafficStats.getTotalRxBytes();
        }
        long now = SystemClock.elapsedRealtime();
        long speed = 0;
        // Skipped, giving 0, on the first call (lastBytes is -1), when no time has passed, or when
        // the counter went down.
        if (lastBytes >= 0 && now > lastTimeMs && bytes >= lastBytes) {
            // Example: 2,500,000 bytes over 2000 ms gives 1,250,000 bytes per second.
            speed = (bytes - lastBytes) * 1000 / (now - lastTimeMs);
        }
        lastBytes = bytes;
        lastTimeMs = now;
        return speed;
    }
}
