package unnamed;

/**
 * Base of the server parts that are started and stopped; subclasses do their work in doStart
 * and doStop, and the state tells where the part is.
 */
public abstract class BaseService {
    private static final int STOPPED = 0;
    private static final int STARTING = 1;
    private static final int RUNNING = 2;
    private static final int STOPPING = 3;

    /**
     * volatile because isRunning, isStopping and isStopped read it without the lock.
     */
    private volatile int state = STOPPED;

    public void doStart() {
    }

    public void doStop() {
    }

    public final synchronized void start() {
        // A call while running, or from inside doStart (the lock is reentrant), returns without
        // doing anything.
        if (state == RUNNING || state == STARTING) {
            return;
        }
        state = STARTING;
        try {
            doStart();
            state = RUNNING;
        } catch (RuntimeException | Error e) {
            // A failed doStart leaves the part stopped, so a later start tries again; the error
            // still reaches the caller.
            state = STOPPED;
            throw e;
        }
    }

    public final synchronized void stop() {
        if (state == STOPPED || state == STOPPING) {
            return;
        }
        state = STOPPING;
        try {
            doStop();
        } finally {
            // Stopped even when doStop throws, so a later start can run.
            state = STOPPED;
        }
    }

    public final boolean isRunning() {
        return state == RUNNING;
    }

    public final boolean isStopping() {
        return state == STOPPING;
    }

    public final boolean isStopped() {
        return state == STOPPED;
    }
}
