package unnamed;

/** A playlist's timeline (media3 Timeline role): its periods and windows. */
public abstract class SourceKey {
    /** The timeline with no windows and no periods. */
    public static final SourceKey IDLE = new SourceKey() {
        @Override
        public boolean isEmpty() {
            // Always empty, so applyFlags has no period to fill.
            return true;
        }

        @Override
        public void applyFlags(Object uid, TimeOffset offset) {
            // Every uid fails, because no period exists to look up.
            throw new IndexOutOfBoundsException("empty timeline has no period " + uid);
        }
    };

    public abstract boolean isEmpty();

    /** Fills offset with the period of uid (its offset in its window). */
    public abstract void applyFlags(Object uid, TimeOffset offset);
}
