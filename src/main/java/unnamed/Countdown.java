package unnamed;

/** A countdown that TaskRunnable 11 ticks without a lock; its callback completes at zero. */
public class Countdown {
    /**
     * It is ticked without a lock, so only one thread should change it.
     */
    public int remaining;
    public Completion callback;

    public interface Completion {
        void complete();
    }
}
