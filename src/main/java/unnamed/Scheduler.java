package unnamed;

import java.util.Timer;

/**
 * Timer for connection timeouts. Its tasks may run up to delay milliseconds late, so callers
 * subtract delay from the wait they want.
 */
public final class Scheduler extends Timer {
    public final long delay;

    public Scheduler(long delay) {
        // true makes the timer thread a daemon, so a pending timeout does not keep the process
        // alive.
        super("Scheduler", true);
        this.delay = delay;
    }
}
