package unnamed;

/** Receives session events for the engine that collects them (TaskRunnable2 6). */
public final class EngineHolder {
    public final PlayerEngine engine;

    public EngineHolder(PlayerEngine engine) {
        this.engine = engine;
    }
}
