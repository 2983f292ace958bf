/*
 * Static wrappers around the PointerIcon factory calls for system, resource-loaded and bitmap
 * icons; DoNotInline keeps each call inside its own method instead of being merged into callers.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.PointerIcon;

import androidx.annotation.DoNotInline;

public abstract class PointerIconHelper {
    @DoNotInline
    public static PointerIcon getSystemPointerIcon(Context context, int type) {
        return PointerIcon.getSystemIcon(context, type);
    }

    @DoNotInline
    public static PointerIcon loadPointerIcon(Resources resources, int resourceId) {
        return PointerIcon.load(resources, resourceId);
    }

    /**
     * The hot spot is the click point within the bitmap.
     */
    @DoNotInline
    public static PointerIcon createPointerIcon(Bitmap bitmap, float hotSpotX, float hotSpotY) {
        return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
    }
}
