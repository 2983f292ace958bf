package unnamed;

import android.graphics.Bitmap;

/** Told when a bitmap has been given back to a pool. */
public interface BitmapListener {
    /**
     * Called with the pool that took the bitmap back and the bitmap itself.
     */
    void onBitmapRecycled(BitmapPool pool, Bitmap bitmap);
}
