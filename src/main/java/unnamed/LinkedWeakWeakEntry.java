package unnamed;

import java.lang.ref.ReferenceQueue;

/** A {@link WeakWeakEntry} with a successor in its hash chain. */
public final class LinkedWeakWeakEntry extends WeakWeakEntry {

    /**
     * Final, so a chain is changed by copying entries, never by relinking them.
     */
    private final WeakWeakEntry next;

    public LinkedWeakWeakEntry(ReferenceQueue<Object> queue, Object key, int hash, WeakWeakEntry next) {
        super(queue, key, hash);
        this.next = next;
    }

    @Override
    public SegmentEntry getNext() {
        return next;
    }
}
