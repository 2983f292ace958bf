package unnamed;

/** Receives what a background job produced: its text (onResult) or its Result (handleResult). */
public interface ResultCallback {
    /**
     * By default the text goes on to handleResult, which ignores it; override either one.
     */
    default void onResult(String result) {
        handleResult(result);
    }

    default void handleResult(Object result) {
    }
}
