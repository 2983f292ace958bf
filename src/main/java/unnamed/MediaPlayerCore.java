package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Player state that playback-info updates are applied to (media3 ExoPlayerImpl shape). */
public abstract class MediaPlayerCore {
    public int pendingCount;
    public int currentIndex;
    public boolean seekPending;
    public PlaybackInfo snapshot;
    public int prevIndex;
    public long lastPositionUs;
    /**
     * The list is final, so it is edited in place and every holder of it sees the changes.
     */
    public final List<PlaylistItem> playlist = new ArrayList<>();
    /**
     * Final: the same clock object serves for the player's whole life.
     */
    public final TimeOffset clock = new TimeOffset();
    /** Collects the player's events. */
    public PlayerEngine engine;

    public abstract void applyUpdate(PlaybackInfo info, int reason, boolean seeked, int discontinuityReason, long positionMs, int mediaItemReason);

    /** Applies an audio focus command (1 play, 0 wait, -1 stop) with its change reason to playWhenReady. */
    public abstract void notifyChange(int command, int reason, boolean playWhenReady);

    /** Whether the player plays when ready. */
    public abstract boolean current();
}
