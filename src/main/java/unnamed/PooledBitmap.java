package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Util;

/**
 * A Glide resource holding a bitmap that goes back to its pool when recycled.
 */
public final class PooledBitmap implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool pool;

    public PooledBitmap(Bitmap bitmap, BitmapPool pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    /** The bitmap wrapped with its pool, or null when there is no bitmap. */
    public static PooledBitmap wrap(BitmapPool pool, Bitmap bitmap) {
        // Null in gives null out, so no resource exists without a bitmap.
        return bitmap == null ? null : new PooledBitmap(bitmap, pool);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // The size in bytes comes from Glide's helper for this bitmap's dimensions and config.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
        // The bitmap goes back to the pool, so don't use it after recycling.
        pool.putBitmap(bitmap);
    }
}
