package unnamed;

/**
 * Shared base that combines the click and long-click listener types.
 */
public abstract class AbstractItemListener implements ItemClickListener2, ItemLongClickListener {
}
