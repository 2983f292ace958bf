package unnamed;

/**
 * Listener of DRM-session events (media3 DrmSessionEventListener role), told through a
 * SubscriberDispatcher. Each event names the window index and the period (TrackRecord) it is for.
 */
public interface Subscriber {
    /** Event 0: the session started (keys loaded). */
    void onStart(int windowIndex, TrackRecord track);

    /** Event 1: the session stopped (released). */
    void onStop(int windowIndex, TrackRecord track);

    /** Event 2: the session resumed (keys restored). */
    void onResume(int windowIndex, TrackRecord track);

    /** Event 3: the session finished (keys removed). */
    void onFinish(int windowIndex, TrackRecord track);

    /** A session was acquired; value is its state. */
    void onValue(int windowIndex, TrackRecord track, int value);

    /** The session manager failed. */
    void onError(int windowIndex, TrackRecord track, Exception error);
}
