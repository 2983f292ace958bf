package unnamed;

/** A {@link StrongWeakEntry} with a successor in its hash chain. */
public final class LinkedStrongWeakEntry extends StrongWeakEntry {

    /**
     * Final, so a chain is changed by copying entries, never by relinking them.
     */
    private final StrongWeakEntry next;

    public LinkedStrongWeakEntry(Object key, int hash, StrongWeakEntry next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public SegmentEntry getNext() {
        return next;
    }
}
