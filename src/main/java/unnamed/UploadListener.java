package unnamed;

/**
 * Receives the URL submitted in the source upload dialog: the add button adds it to the history,
 * the replace (or import) button hands it to the activity to load.
 */
public interface UploadListener {
    /**
     * Only records the URL; loading it is postToActivity's job.
     */
    void addToHistory(String url);

    void postToActivity(String url);
}
