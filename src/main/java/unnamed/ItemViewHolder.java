/*
 * Holds the views of one list row: a LinearLayout root with title and subtitle TextViews. getRoot
 * satisfies RootHolder by returning the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemViewHolder implements RootHolder {
    public final LinearLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * The constructor takes the title before the subtitle, which is the reverse of the field
     * order.
     */
    public ItemViewHolder(LinearLayout rootLayout, TextView titleView, TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
