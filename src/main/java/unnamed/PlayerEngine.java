package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects a player's events (media3 analytics collector role): each event is kept under its code
 * with the stamp (window and period) it happened at.
 */
public final class PlayerEngine {
    public final PlaybackSource source;
    public final MediaBrowserCallback callback;
    public final Map<Integer, EventStamp> stamps = new HashMap<>();
    public final Map<Integer, Object> events = new HashMap<>();

    public PlayerEngine(PlaybackSource source, MediaBrowserCallback callback) {
        this.source = source;
        this.callback = callback;
    }

    /** The stamp of the period being read: the queue's current track. */
    public EventStamp currentStamp() {
        // The window index is always 0 here; only onError passes another window.
        return new EventStamp(0, callback.currentTrack);
    }

    /** Keeps the event under its code, replacing the one before. */
    public void register(EventStamp stamp, int event, Object invoker) {
        // Both maps are keyed by event code, so only the latest event per code is kept. Update
        // them together so stamp and event stay paired.
        stamps.put(event, stamp);
        events.put(event, invoker);
    }

    /** A session manager's error (event 1024) in the given window and period. */
    public void onError(int windowIndex, TrackRecord track, Exception error) {
        // A later error replaces this one under code 1024.
        register(new EventStamp(windowIndex, track), 1024, error);
    }
}
