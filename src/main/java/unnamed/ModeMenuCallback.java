package unnamed;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

/** An action mode's callback (appcompat ActionMode.Callback role): creating, preparing, clicking and ending its menu. */
public interface ModeMenuCallback {
    /**
     * Returning false stops the action mode from starting.
     */
    boolean onCreateMenu(ActionMode session, Menu menu);

    /**
     * Return true when the menu was changed.
     */
    boolean onMenuPrepared(ActionMode session, Menu menu);

    boolean onMenuItemSelected(ActionMode session, MenuItem menuItem);

    void onSetupMenu(ActionMode session);
}
