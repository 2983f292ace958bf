package unnamed;

/** Picks a source URL from a history list and removes URLs from that history. */
public interface SourceResolver {
    /**
     * Takes the URL to show from the history.
     */
    void setTitle(String url);

    void removeFromHistory(String url);
}
