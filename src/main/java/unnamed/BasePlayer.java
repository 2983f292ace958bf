package unnamed;

import xyz.doikki.videoplayer.player.AbstractPlayer;

/**
 * The video view's player contract (dkplayer's AbstractPlayer) under the name the player backends use.
 */
public abstract class BasePlayer extends AbstractPlayer {
    /** Switches to the track (Exo: or off it when it is not marked selected). */
    public abstract void selectTrack(TrackItem track);
}
