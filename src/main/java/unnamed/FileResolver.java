package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * A disk cache (Glide's DiskCache): submit writes a key's file through the writer, resolveFile
 * finds the file cached under a key.
 */
public interface FileResolver {
    void submit(FileSource source, DiskCache.Writer traverser);

    File resolveFile(FileSource lifecycle);
}
