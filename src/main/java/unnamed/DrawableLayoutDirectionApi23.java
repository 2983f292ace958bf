/*
 * Static wrappers around the Drawable layout-direction calls from API level 23, kept out of line
 * by @DoNotInline.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.DoNotInline;

public abstract class DrawableLayoutDirectionApi23 {
    @DoNotInline
    public static boolean setLayoutDirection(Drawable drawable, int layoutDirection) {
        // The returned flag is the drawable's own answer to whether the new direction changed it.
        return drawable.setLayoutDirection(layoutDirection);
    }

    @DoNotInline
    public static int getLayoutDirection(Drawable drawable) {
        return drawable.getLayoutDirection();
    }
}
