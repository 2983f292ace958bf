package unnamed;

/** The window index and period that a session's events are told for (TaskRunnable2 2). */
public final class ErrorContext {
    public final int windowIndex;
    public final TrackRecord track;

    public ErrorContext(int windowIndex, TrackRecord track) {
        this.windowIndex = windowIndex;
        this.track = track;
    }
}
