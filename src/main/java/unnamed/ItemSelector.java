package unnamed;

import android.view.View;

/** Focus and click callbacks of a TV list: an item losing selection, gaining it, or clicked. */
public interface ItemSelector {
    void setUnselectedColor(int position, View itemView);

    void updateParseItemColor(int position, View itemView);

    /**
     * Each callback gets the item's position and its item view.
     */
    void onItemClick(int position, View itemView);
}
