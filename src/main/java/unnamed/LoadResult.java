package unnamed;

/**
 * Outcome of a LoadTask: the loaded data on success, the error on failure, with the task's key.
 */
public final class LoadResult {
    public final Object data;
    public final Object key;
    public final Object extra;
    public final Throwable error;

    /**
     * Private, so only success (error null) and failure (data null) build one. A non-null error
     * marks a failure.
     */
    private LoadResult(Object data, Object key, Object extra, Throwable error) {
        this.data = data;
        this.key = key;
        this.extra = extra;
        this.error = error;
    }

    public static LoadResult success(Object data, Object key, Object extra) {
        return new LoadResult(data, key, extra, null);
    }

    public static LoadResult failure(Object key, Object extra, Throwable error) {
        return new LoadResult(null, key, extra, error);
    }
}
