package unnamed;

import android.graphics.Bitmap;

/** A bitmap with the source it was decoded from. */
public class CacheEntry {
    public final CacheSource source;
    /**
     * Held by reference; the entry neither copies nor recycles the bitmap.
     */
    public final Bitmap bitmap;

    public CacheEntry(CacheSource source, Bitmap bitmap) {
        this.source = source;
        this.bitmap = bitmap;
    }
}
