package unnamed;

/** Reports the time to observer every 200 ms while running (SwitchRunnable type 21). */
public final class TimedRunner {
    /**
     * volatile, so a write on one thread is seen by readers on another.
     */
    public volatile boolean running;
    public final TimedClock clock = new TimedClock();
    public Observer observer;

    public boolean isRunning() {
        return running;
    }

    public interface Observer {
        void onUpdate(long now);
    }
}
