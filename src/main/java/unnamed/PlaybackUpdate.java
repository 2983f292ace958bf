package unnamed;

/**
 * A playback-info update (media3 PlaybackInfoUpdate shape): delta is how many pending operations
 * it settles; resetIndex/newIndex carry a position discontinuity.
 */
public class PlaybackUpdate {
    /**
     * Declared as Object even though the constructor accepts only a PlaybackInfo.
     */
    public final Object state;
    public int delta;
    public boolean resetIndex;
    public int newIndex;

    public PlaybackUpdate(PlaybackInfo state) {
        this.state = state;
    }
}
