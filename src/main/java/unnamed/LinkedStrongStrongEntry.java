package unnamed;

/** A {@link StrongStrongEntry} with a successor in its hash chain. */
public final class LinkedStrongStrongEntry extends StrongStrongEntry {

    /**
     * Final, so a chain is changed by copying entries, never by relinking them.
     */
    private final StrongStrongEntry next;

    public LinkedStrongStrongEntry(Object key, int hash, StrongStrongEntry next) {
        super(key, hash);
        this.next = next;
    }

    @Override
    public SegmentEntry getNext() {
        return next;
    }
}
