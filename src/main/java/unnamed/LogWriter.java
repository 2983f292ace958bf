package unnamed;

/**
 * The third collaborator a ConfigHolder keeps; ConfigHolder only holds it and calls nothing on it.
 */
public interface LogWriter {

    /** The overlay permission was granted (TaskRunnable's default kind). */
    default void onGranted() {
    }

    /** The overlay permission was refused (TaskRunnable's default kind). */
    default void onError(String message) {
    }
}
