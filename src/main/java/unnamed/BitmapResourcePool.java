package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * Pool of released BitmapResource keys (Glide's KeyPool): keeps at most MAX_SIZE of them for reuse.
 */
public final class BitmapResourcePool {
    private static final int MAX_SIZE = 20;
    private final Queue<BitmapResource> keys = Util.createQueue(MAX_SIZE);

    public void returnToPool(BitmapResource key) {
        // A full pool drops the key instead of growing, so at most 20 stay for reuse.
        if (keys.size() < MAX_SIZE) {
            keys.offer(key);
        }
    }
}
