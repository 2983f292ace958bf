package unnamed;

/** A player's info: its latest snapshot. */
public class PlayerInfo {
    /**
     * Null until a snapshot is assigned, so check it before reading state.
     */
    public Snapshot snapshot;

    public static class Snapshot {
        public PlayerState state;
    }
}
