package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * An action bar drawn by a Toolbar (appcompat ToolbarActionBar role): the toolbar, reached through
 * its decor wrapper, and the window callback that the action-bar menu (feature 108) reports to.
 */
public class ToolbarMenuHost {
    /** The toolbar's decor wrapper (appcompat ToolbarWidgetWrapper role). */
    public static class DecorToolbar {
        public Toolbar fragment;
    }

    /**
     * This field is the decor wrapper; the Toolbar is its own fragment field.
     */
    public DecorToolbar fragment;
    public Window.Callback windowCallback;
}
