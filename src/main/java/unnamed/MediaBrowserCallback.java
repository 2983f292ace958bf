package unnamed;

/**
 * Follows the player's queue of periods (media3 MediaPeriodQueueTracker role): the queue, its
 * playing (first) and reading (current) period, and the period the player is at.
 */
public final class MediaBrowserCallback {
    /**
     * Starts as an empty list, not null, so isEmpty() works before the first update.
     */
    public TrackList tracks = TrackList.copyOf(java.util.Collections.emptyList());
    public TrackRecord firstTrack;
    public TrackRecord currentTrack;
    public TrackRecord controller;
    public final PeriodInfo period = new PeriodInfo();
    public Object timeline;

    /** The period the player is at: the queue's playing period, or null for an empty queue. */
    public static TrackRecord create(PlaybackSource source, TrackList tracks, TrackRecord first, PeriodInfo period) {
        // An empty queue gives null even while first is still set.
        return tracks.isEmpty() ? null : first;
    }

    /** Keeps the player's timeline that the queue's periods belong to. */
    public void attach(Object timeline) {
        this.timeline = timeline;
    }
}
