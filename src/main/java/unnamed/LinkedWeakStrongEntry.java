package unnamed;

import java.lang.ref.ReferenceQueue;

/** A {@link WeakStrongEntry} with a successor in its hash chain. */
public final class LinkedWeakStrongEntry extends WeakStrongEntry {

    /**
     * Final, so a chain is changed by copying entries, never by relinking them.
     */
    private final WeakStrongEntry next;

    public LinkedWeakStrongEntry(ReferenceQueue<Object> queue, Object key, int hash, WeakStrongEntry next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public SegmentEntry getNext() {
        return next;
    }
}
