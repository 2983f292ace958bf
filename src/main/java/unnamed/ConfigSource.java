package unnamed;

/** The api history and the search keyword. */
public interface ConfigSource {
    /**
     * url names the api entry to remove from the history.
     */
    void removeHistory(String url);

    void onPathSelected(String keyword);
}
