package unnamed;

import java.util.ArrayDeque;

/** Keeps released locks (up to ten) for reuse. */
public class LockPool {
    public final ArrayDeque<SafeLock> pool = new ArrayDeque<>();

    public LockPool(int kind) {
    }

    public void recycle(SafeLock lock) {
        synchronized (pool) {
            // Once ten locks are pooled, a released lock is dropped rather than kept.
            if (pool.size() < 10) {
                pool.offer(lock);
            }
        }
    }
}
