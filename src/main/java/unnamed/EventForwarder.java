package unnamed;

/** Hands a renderer's or a session's events to the receiver that handles them (TaskRunnable2 0, 6, default). */
public final class EventForwarder {
    public final Object receiver;

    public EventForwarder(Object receiver) {
        this.receiver = receiver;
    }
}
