package unnamed;

/** Posted on the event bus when sniffing found a video (state 1) for the parse task. */
public final class SniffResultEvent {
    public final ParseTask task;
    /**
     * The state is stored as given; nothing here checks it.
     */
    public final int state;

    public SniffResultEvent(ParseTask task, int state) {
        this.task = task;
        this.state = state;
    }
}
