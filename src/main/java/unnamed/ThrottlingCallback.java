/*
 * Marks a pending item as throttled once 20 ms of elapsed realtime have passed since the tracker's
 * timestamp. update and reset only take the lock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;

public final class ThrottlingCallback extends AbstractListener {
    @Override
    public final boolean checkRequest(DanmakuItem request, int key, TimeTracker tracker, boolean flag, ThrottleConfig config) {
        boolean throttled = false;
        synchronized (this) {
            if (tracker != null && request.isPending()) {
                // Timestamp 1000 and now 1025 gives 25, at least 20, so the item is throttled.
                if (SystemClock.elapsedRealtime() - tracker.timestamp >= 20L) {
                    throttled = true;
                }
            }
        }
        if (throttled) {
            // Sets bit value 4 outside the lock.
            request.flags |= 4;
        }
        return throttled;
    }

    @Override
    public final void update(HashMap map) {
        synchronized (this) {
        }
    }

    @Override
    public final void reset() {
        synchronized (this) {
        }
    }
}
