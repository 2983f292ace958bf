package unnamed;

/** A load event's track type and period (TaskRunnable2 5). */
public final class TrackEvent {
    public final int type;
    /**
     * Identifies the period the load event belongs to.
     */
    public final TrackRecord track;

    public TrackEvent(int type, TrackRecord track) {
        this.type = type;
        this.track = track;
    }
}
