package unnamed;

/** The last wall-clock time (ms) a TimedRunner sampled. */
public final class TimedClock {
    public long now;

    /**
     * Only stores the value; the caller supplies the sampled time.
     */
    public void update(long time) {
        now = time;
    }
}
