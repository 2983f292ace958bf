package unnamed;

/** Sample rate and count of a stream (CallbackDispatcher's time scaling). */
public class SampleTiming {
    /**
     * Duration in seconds is sampleCount / sampleRate. For example, 96000 samples at 48000 Hz last
     * 2 s.
     */
    public long sampleRate;
    public long sampleCount;
}
