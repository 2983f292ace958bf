/*
 * Pairs a Bitmap with a BitmapResourcePool; release hands this holder back to that pool through
 * returnToPool rather than freeing anything itself.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapResource implements ReleasableHolder {
    public Bitmap bitmap;
    public final BitmapResourcePool pool;

    public BitmapResource(BitmapResourcePool pool) {
        this.pool = pool;
    }

    @Override // unnamed.ReleasableHolder
    public final void release() {
        this.pool.returnToPool(this);
    }
}
