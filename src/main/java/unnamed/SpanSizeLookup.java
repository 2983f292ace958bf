package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

/** How many grid columns an item spans. */
public interface SpanSizeLookup {
    /**
     * Returns how many columns the item at position spans.
     */
    int getSpanSize(GridLayoutManager gridLayoutManager, int position);
}
