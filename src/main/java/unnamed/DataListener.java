package unnamed;

/** Told of each batch of results a search finds. */
public interface DataListener {
    /**
     * Called once per batch, so it can run several times in one search.
     */
    void onDataLoaded(Object data);
}
