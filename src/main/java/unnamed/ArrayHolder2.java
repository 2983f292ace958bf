package unnamed;

/**
 * Holds the mode a TrackListProvider builds its bundle with.
 */
public final class ArrayHolder2 {
    public final int mode;

    public ArrayHolder2(int mode) {
        this.mode = mode;
    }
}
