/*
 * Static pass-throughs to PopupWindow's window-layout-type and overlap-anchor setters and getters,
 * each marked @DoNotInline so the platform call stays in its own method; no state is kept between
 * calls.
 */
package unnamed;

import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowHelper {
    @DoNotInline
    public static void setLayoutType(PopupWindow popupWindow, int windowType) {
        popupWindow.setWindowLayoutType(windowType);
    }

    @DoNotInline
    public static int getLayoutType(PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }

    @DoNotInline
    public static void setOverlapAnchor(PopupWindow popupWindow, boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }

    @DoNotInline
    public static boolean isOverlapAnchor(PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }
}
