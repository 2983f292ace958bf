package unnamed;

/**
 * The third collaborator a ConfigHolder keeps; ConfigHolder only holds it and calls nothing on it.
 */
public class LogWriter {

    /** Takes the input format changes written (TaskRunnable2's default kind). */
    public VideoListener holder;

    /** The overlay permission was granted (TaskRunnable's default kind). */
    public void onGranted() {
    }

    /** The overlay permission was refused (TaskRunnable's default kind). */
    public void onError(String message) {
    }
}
