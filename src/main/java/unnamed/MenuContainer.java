package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * An action menu (appcompat MenuBuilder under the name the carried pieces use).
 */
public class MenuContainer extends MenuBuilder {
    public MenuContainer(Context context) {
        super(context);
    }
}
