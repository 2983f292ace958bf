package unnamed;

import android.os.SystemClock;

/**
 * Walks a danmaku list from its front, removing items whose show window has passed, and stops at
 * the first live item or once more than 2 ms have gone since it was made.
 */
public final class EvictionListener {
    public static final int STOP = 0;
    public static final int REMOVE = 1;

    public final long startTime = SystemClock.elapsedRealtime();

    public int accept(DanmakuItem item) {
        if (SystemClock.elapsedRealtime() - startTime > 2) {
            return STOP;
        }
        return item.isComplete() ? REMOVE : STOP;
    }
}
