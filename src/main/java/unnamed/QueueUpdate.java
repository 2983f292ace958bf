package unnamed;

/** A change of the player's period queue (TaskRunnable2 4), told to the engine's queue tracker. */
public final class QueueUpdate {
    /**
     * Final; the update goes to this engine's queue tracker only.
     */
    public final PlayerEngine engine;

    public QueueUpdate(PlayerEngine engine) {
        this.engine = engine;
    }
}
