package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/** Callback of a menu panel (appcompat MenuPresenter.Callback shape): closed, or a sub-menu opened. */
public interface MenuCallback {
    /**
     * allMenusAreClosing is true when the whole menu stack closes, not just one submenu.
     */
    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onDialogViewCreated(MenuBuilder menu);
}
