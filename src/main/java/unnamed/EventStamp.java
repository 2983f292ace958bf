package unnamed;

/** Where an event happened: the window index and the period (null when none is known). */
public final class EventStamp {
    public final int windowIndex;
    public final TrackRecord track;

    public EventStamp(int windowIndex, TrackRecord track) {
        this.windowIndex = windowIndex;
        this.track = track;
    }
}
