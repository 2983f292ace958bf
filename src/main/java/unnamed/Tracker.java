package unnamed;

/** Called when the tracked view is ready again and its presenter should be re-enabled. */
public interface Tracker {
    /**
     * Implementations re-enable the presenter here.
     */
    void onRefresh();
}
