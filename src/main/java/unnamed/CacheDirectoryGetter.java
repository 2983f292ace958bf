package unnamed;

import java.io.File;

/** Gives the disk cache's folder (glide CacheDirectoryGetter role). */
public interface CacheDirectoryGetter {
    /**
     * The File names the cache's directory, not a file inside it.
     */
    File getCacheFile();
}
