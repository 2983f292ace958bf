package unnamed;

import android.graphics.Bitmap;

public final class BitmapResource implements ReleasableHolder {
    public Bitmap bitmap;
    public final BitmapPool2 pool;

    public BitmapResource(BitmapPool2 pool) {
        this.pool = pool;
    }

    @Override // unnamed.ReleasableHolder
    public final void release() {
        this.pool.returnToPool(this);
    }
}
