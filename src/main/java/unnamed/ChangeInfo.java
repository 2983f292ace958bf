package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item change a ChangeAnimator animates: the old and new holders and the move from
 * (fromX, fromY) to (toX, toY).
 */
public final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;

    /**
     * Stores the values as given, unchecked. Example: from (0, 0) to (0, 120) moves the item 120
     * pixels down.
     */
    public ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
            int fromX, int fromY, int toX, int toY) {
        this.oldHolder = oldHolder;
        this.newHolder = newHolder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }
}
