package unnamed;

/** The error that stopped playback (media3 ExoPlaybackException role); null while none. */
public class QueueSpec extends Exception {
    public QueueSpec(String message, Throwable cause) {
        // The cause is kept so the underlying failure stays in stack traces.
        super(message, cause);
    }
}
