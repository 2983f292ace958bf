package unnamed;

import android.view.Window;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The window side of an appcompat activity (AppCompatDelegateImpl role): its Window, and closing of
 * the action-bar menu.
 */
public class WindowDelegate {
    public final Window window;
    private boolean closingActionMenu;
    /** The action mode now shown, its view, its popup (and the runnable showing it) and its fade. */
    public ActionMode actionMode;
    public View modeView;
    public PopupWindow modePopup;
    public Runnable showModePopup;
    public ViewPropertyAnimatorCompat fadeAnimation;
    public AppCompatCallback callbackHost;
    public ViewGroup subDecor;
    /** Set while an action mode is shown: back ends it. */
    public boolean backEndsMode;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    /**
     * Tells the window callback that the action-bar menu panel (feature 108) closed; a close that
     * arrives while one is being reported is ignored.
     */
    public void setPending(MenuBuilder menu) {
        // Re-entry guard: a callback that closes the menu again would otherwise report it again
        // from inside this call.
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        // With no callback there is no one to tell, but the guard is still set and cleared.
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        // Cleared after the callback returns, so the next close gets reported.
        closingActionMenu = false;
    }

    /** Back ends the action mode only while one is shown. */
    public void updateBackCallback() {
        // Derived from actionMode and not updated on its own, so call this again whenever a mode
        // is set or cleared.
        backEndsMode = actionMode != null;
    }
}
