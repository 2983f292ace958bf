package unnamed;

import android.graphics.Bitmap;

/**
 * A BitmapPool that pools nothing and never recycles: getters allocate new bitmaps and putBitmap
 * leaves the bitmap alone, because the bitmaps handed to it belong to someone else (for example
 * the bitmap of a BitmapDrawable). The code names the use it was made for.
 */
public final class CodeOption implements BitmapPool {
    public final int code;

    public CodeOption(int code) {
        this.code = code;
    }

    @Override
    public void clear() {
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        // Both getters allocate fresh bitmaps, so a "dirty" bitmap comes back just as clear as a
        // normal one.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
    }

    @Override
    public void trimToSize(int level) {
    }
}
