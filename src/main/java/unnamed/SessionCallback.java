package unnamed;

/** A callback that receives {@link SessionEvent}s. */
public interface SessionCallback {
    /**
     * Notifies the callback of an event.
     */
    void onEvent(SessionEvent sessionEvent);

    /**
     * Notifies the callback that it is done.
     */
    void onDone();
}
