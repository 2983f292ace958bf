package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;

/**
 * State of an action menu's overflow that DispatchRunnable opcode 0 opens (the fields of appcompat's
 * ActionMenuPresenter, which is not public): the menu, its view, the shown popup and the pending
 * open runnable.
 */
public final class OverflowPresenter {
    public MenuBuilder mMenu;
    public ActionMenuView mMenuView;
    public OverflowMenuPopup mOverflowPopup;
    public Runnable mPostedOpenRunnable;
}
