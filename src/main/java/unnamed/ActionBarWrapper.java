/*
 * Abstract adapter over an action bar. Subclasses must implement the listener, display-option,
 * menu, theming, title and home-as-up members. The other hooks have inert defaults (no-op, false
 * or null), which a subclass overrides only when it supports that feature.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.Menu;

import androidx.appcompat.app.ActionBar.OnMenuVisibilityListener;
import androidx.appcompat.view.menu.MenuPresenter;

public abstract class ActionBarWrapper {

    // toolbar menu 可见性变化监听
    public abstract void addOnMenuVisibilityListener(OnMenuVisibilityListener callback);

    public void onPanelClosed() {
    }

    public boolean hasExpandedActionView() {
        return false;
    }


    /**
     * The default null means no menu presenter is supplied for the given menu.
     */
    public MenuPresenter getMenuDelegate(Menu menu) {
        return null;
    }

    public boolean isTitleHidden() {
        return false;
    }

    public abstract int getDisplayOptions();

    public boolean isSplit() {
        return false;
    }

    public abstract boolean isMenuVisible();

    public abstract void removeOnMenuVisibilityListener(OnMenuVisibilityListener callback);

    public abstract void setDisplayHomeAsUp(boolean showHomeAsUp);

    public abstract Context getThemedContext();

    public abstract void invalidateOptionsMenu();

    public abstract void setBackgroundVisible(boolean visible);

    /**
     * The default false reports the key event as not consumed, so the caller keeps handling it.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract void setHomeAsUpIndicatorVisible(boolean visible);

    public abstract void setWindowTitle(CharSequence title);
}
