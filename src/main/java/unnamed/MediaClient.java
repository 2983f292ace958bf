package unnamed;

import android.view.View;

/** Item events of a file list: a click opens the item, selection marks or unmarks it. */
public interface MediaClient {
    /**
     * position is the item's index in the list; view is its row.
     */
    void onItemClick(int position, View view);

    void onItemSelected(int position, View view);

    void onItemDeselected(int position, View view);
}
