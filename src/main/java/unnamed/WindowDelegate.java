package unnamed;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The window side of an appcompat activity (AppCompatDelegateImpl role): its Window, and closing of
 * the action-bar menu.
 */
public class WindowDelegate {
    public final Window window;
    private boolean closingActionMenu;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    /**
     * Tells the window callback that the action-bar menu panel (feature 108) closed; a close that
     * arrives while one is being reported is ignored.
     */
    public void setPending(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        closingActionMenu = false;
    }
}
