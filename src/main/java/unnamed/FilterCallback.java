package unnamed;

/** Told when a filter choice of the filter dialog changes. */
public interface FilterCallback {
    /**
     * Called after the new choice is stored in the sort data, so a reload sees it.
     */
    void onFilterChange();
}
