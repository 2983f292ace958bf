package unnamed;

/** Elapsed time after which TaskRunnable 13 flushes. */
public class PeriodicTask {
    public long elapsed;
    public Flusher flusher;

    public interface Flusher {
        void flush();
    }
}
