/*
 * Wraps one of four kinds of decoded data as a Glide Resource. The type code decides how get casts
 * the data, which class it reports, how its size is counted and whether recycle does anything.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.io.File;

// type: 0 = animated drawable, 1 = byte array, 2 = plain object (e.g. a file), otherwise bitmap
public final class DrawableResource implements Resource {
    /**
     * Set once. The typed constructors fix it to 1 or 2, while the general one takes any value,
     * which must match the real class of data or the casts below fail.
     */
    public final int type;
    public final Object data;

    public DrawableResource(Object value, int type) {
        this.type = type;
        this.data = value;
    }

    private final void cleanup() {
    }

    private final void pause() {
    }

    private final void resetState() {
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Object get() {
        switch (this.type) {
            case 0:
                return (AnimatedImageDrawable) this.data;
            case 1:
                return (byte[]) this.data;
            case 2:
                return this.data;
            default:
                return (Bitmap) this.data;
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class getResourceClass() {
        switch (this.type) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                return this.data.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        switch (this.type) {
            case 0:
                int intrinsicWidth = ((AnimatedImageDrawable) this.data).getIntrinsicWidth();
                int intrinsicHeight = ((AnimatedImageDrawable) this.data).getIntrinsicHeight();
                // Counts two ARGB_8888 frames: a 100x100 drawable gives 100*100*2*4 = 80000 bytes.
                return ((intrinsicHeight * intrinsicWidth) * 2) * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
            case 1:
                return ((byte[]) this.data).length;
            case 2:
                // A plain object counts as a single unit toward the cache size.
                return 1;
            default:
                return Util.getBitmapByteSize((Bitmap) this.data);
        }
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
        // Only the animated drawable has work to release: its animation is stopped and its
        // callbacks are cleared.
        switch (this.type) {
            case 0:
                ((AnimatedImageDrawable) this.data).stop();
                ((AnimatedImageDrawable) this.data).clearAnimationCallbacks();
                break;
        }
    }

    public DrawableResource(byte[] value) {
        this.type = 1;
        // Null is rejected here, so later size lookups never meet a null array.
        Preconditions.checkNotNull(value, "Argument must not be null");
        this.data = value;
    }

    public DrawableResource(File value) {
        this.type = 2;
        Preconditions.checkNotNull(value, "Argument must not be null");
        this.data = value;
    }
}
