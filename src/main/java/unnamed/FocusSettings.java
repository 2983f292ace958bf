package unnamed;

/** The audio attributes' focus handling: focusMode 1 pauses on a duck instead of lowering the volume. */
public final class FocusSettings {
    /**
     * Defaults to 0, which is not the pause-on-duck mode.
     */
    public int focusMode;
}
