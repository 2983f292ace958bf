package unnamed;

/** Maps a time in microseconds to a sample index. */
public interface TimeScaler {
    /**
     * Takes microseconds; the result is an index, not a time.
     */
    long scaleTime(long timeUs);
}
