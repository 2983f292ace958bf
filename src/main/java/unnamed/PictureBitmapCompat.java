/*
 * Renders a Picture into a new Bitmap with Bitmap.createBitmap(Picture), kept in its own class
 * under DoNotInline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

import androidx.annotation.DoNotInline;

public abstract class PictureBitmapCompat {
    @DoNotInline
    public static Bitmap pictureToBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
