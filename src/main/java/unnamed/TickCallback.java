package unnamed;

/** Told when a TickHandler starts a fresh run of ticks. */
public interface TickCallback {
    /**
     * Called at the start of a fresh run, not on every tick.
     */
    void onTick();
}
