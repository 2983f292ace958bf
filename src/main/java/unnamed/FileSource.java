package unnamed;

import com.bumptech.glide.load.Key;

/**
 * Glide cache key that a cached file is stored and looked up under.
 */
public interface FileSource extends Key {
}
