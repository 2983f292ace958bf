package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** appcompat's MenuPresenter.Callback, with onOpenSubMenu implemented under the name shouldSkip. */
public interface MenuCloseListener extends MenuPresenter.Callback {

    /** Returns whether the listener presents the opening submenu itself. */
    boolean shouldSkip(MenuBuilder subMenu);

    @Override
    default boolean onOpenSubMenu(MenuBuilder subMenu) {
        // Returning true tells the presenter the listener shows the submenu itself.
        return shouldSkip(subMenu);
    }
}
