/*
 * Static wrapper around ViewGroup.getClipToPadding, kept out of its callers by DoNotInline.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.DoNotInline;

public abstract class ViewGroupHelper {
    @DoNotInline
    public static boolean isClipToPadding(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
