package unnamed;

/**
 * Receiving end of the media-browser callbacks: a client reached through its Messenger.
 */
public interface MessageSink {
    /** Takes a posted what value. */
    default void handle(int what) {
    }
}
