package unnamed;

import android.view.View;

/** Animates a list item when it gains and when it loses the selection. */
public interface ItemAnimator {
    /**
     * Called with the item's position and its view.
     */
    void animateSelected(int position, View itemView);

    void animateDeselected(int position, View itemView);
}
