package unnamed;

/** Released by an InvalidationTracker after a refresh found invalidated tables. */
public interface TrackerCloseable {
    /**
     * The tracker calls this after the refresh, not during it.
     */
    void close();
}
