package unnamed;

/**
 * Called with the family name of what was loaded.
 */
public interface LoadCallback {
    void onLoaded(String familyName);

    /** A load with no family name finished (TaskRunnable 15). */
    default void onResult(Object result) {
    }

    /** The load failed (TaskRunnable2 3). */
    default void onFailed(Throwable error) {
    }
}
