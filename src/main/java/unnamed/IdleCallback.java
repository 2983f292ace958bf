package unnamed;

/**
 * Told when a connection has been idle longer than its timeout.
 */
public interface IdleCallback {
    /**
     * Called after the idle time passed the timeout. idleTime carries that idle time.
     */
    void onIdleExpired(long idleTime);
}
