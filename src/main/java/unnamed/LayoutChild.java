package unnamed;

import androidx.constraintlayout.core.LinearSystem;

/**
 * A row of the layout solver that an item is used in; the item tells its rows when its value is
 * settled and when its defining row is substituted into them.
 */
public interface LayoutChild {
    /** Replaces the finished item in this row by its value. */
    void finish(LinearSystem system, SortableItem item, boolean removeFromDefinition);

    /** Substitutes the given defining row into this row. */
    void layout(LinearSystem system, LayoutChild definition, boolean removeFromDefinition);
}
