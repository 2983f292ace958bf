package unnamed;

/** Tells whether the player is playing. */
public interface PlayerControl {
    /**
     * Query only; this interface offers no way to change the playing state.
     */
    boolean isPlaying();
}
