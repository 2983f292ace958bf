package unnamed;

/**
 * The IJK player backend of the video view (tv.danmaku.ijk's native player behind the BasePlayer
 * contract). The native player is not part of this build (IjkPlayerFactory refuses to make one),
 * so only the part the detail page asks of it is declared: its tracks split by kind.
 */
public abstract class IjkMediaPlayer extends BasePlayer implements ExtraSubtitleProvider {

    /** The player's audio, video and text tracks. */
    public abstract TrackLists getTrackInfo();
}
