package unnamed;

/** Maps a sample timestamp onto the output timeline. */
public interface SampleFactory {
    long normalizeTimestamp(long timestamp);
}
