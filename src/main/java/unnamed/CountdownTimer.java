package unnamed;

/** A countdown that TaskRunnable 0 ticks under its lock; only the members that kind reads. */
public abstract class CountdownTimer {
    public final Object lock = new Object();
    public boolean finished;
    /**
     * Change it together with finished under lock, as the ticking task does.
     */
    public long remaining;

    public abstract void fail(Throwable error);

    public abstract void onFinished();
}
