package unnamed;

/** A {@link StrongDummyEntry} with a successor in its hash chain. */
public final class LinkedStrongDummyEntry extends StrongDummyEntry {

    /**
     * Final, so a chain is changed by copying entries, never by relinking them.
     */
    private final StrongDummyEntry next;

    public LinkedStrongDummyEntry(Object key, int hash, StrongDummyEntry next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public SegmentEntry getNext() {
        return next;
    }
}
