package unnamed;

import java.util.ArrayDeque;

/** Keeps up to twenty unused cache keys. */
public class KeyPool {
    public final ArrayDeque<CacheKey> keys = new ArrayDeque<>();

    public void offer(CacheKey key) {
        // Once the pool holds twenty keys, further offers are dropped.
        if (keys.size() < 20) {
            keys.offer(key);
        }
    }
}
