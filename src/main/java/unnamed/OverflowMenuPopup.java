package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * The overflow menu's popup (appcompat MenuPopupHelper), with its anchor view readable.
 */
public class OverflowMenuPopup extends MenuPopupHelper {
    public View anchorView;

    public OverflowMenuPopup(Context context, MenuBuilder menu, View anchorView) {
        super(context, menu, anchorView);
        // Keeps its own copy of the anchor so it can be read; setAnchorView keeps the copy in
        // step.
        this.anchorView = anchorView;
    }

    @Override
    public void setAnchorView(View anchor) {
        super.setAnchorView(anchor);
        this.anchorView = anchor;
    }

    /**
     * Shows the popup: at the offsets x, y with the menu title when useOffsets is set, else
     * plainly without title (MenuPopupHelper shows the title only with offsets).
     */
    public boolean showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        // showTitle is not read; the title follows useOffsets. Returns whether the popup was
        // shown.
        return useOffsets ? tryShow(x, y) : tryShow();
    }
}
