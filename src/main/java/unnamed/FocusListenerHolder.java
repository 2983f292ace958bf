package unnamed;

/** Connects audio focus changes to the player that they pause or resume. */
public final class FocusListenerHolder implements VideoListener {
    /**
     * Focus changes reach only this player instance.
     */
    public final MediaPlayerCore player;

    public FocusListenerHolder(MediaPlayerCore player) {
        this.player = player;
    }
}
