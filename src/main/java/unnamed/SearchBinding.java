package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The binding of the search-source dialog (layout dialog_checkbox_search).
 */
public final class SearchBinding implements LayoutHolder {
    public final FrameLayout root;
    public final EditText searchInput;
    public final ImageView clearSearchIcon;
    public final ImageView defaultSearchIcon;
    public final LinearLayout defaultSearchLayout;

    /**
     * The views come in ready-bound from dialog_checkbox_search, in this order. Nothing is looked
     * up here.
     */
    public SearchBinding(FrameLayout root, EditText searchInput, ImageView clearSearchIcon,
            ImageView defaultSearchIcon, LinearLayout defaultSearchLayout) {
        this.root = root;
        this.searchInput = searchInput;
        this.clearSearchIcon = clearSearchIcon;
        this.defaultSearchIcon = defaultSearchIcon;
        this.defaultSearchLayout = defaultSearchLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
