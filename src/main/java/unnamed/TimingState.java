package unnamed;

/** Frame timing of a {@link FrameReleaseControl}: base time, index of the last released frame and of the last sample; -1 when none. */
public final class TimingState {
    /**
     * baseTimeUs is in microseconds; the two indexes are counts, not times.
     */
    public long baseTimeUs;
    public long frameIndex = -1L;
    public long lastSampleIndex = -1L;
}
