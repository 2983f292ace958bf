package unnamed;

/**
 * Holds the mode a TrackListProvider builds its bundle with.
 */
public final class ModeHolder {
    /**
     * Final: a holder's mode never changes.
     */
    public final int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
