/*
 * Chain entry whose superclass takes a reference queue, a value and a hash; it keeps a fixed link
 * to the next entry for getNext, and getValue ignores the stored value.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class WeakEntry extends WeakDummyEntry {

    public final WeakDummyEntry nextNode;

    public WeakEntry(ReferenceQueue referenceQueue, Object value, int hash, WeakDummyEntry next) {
        super(referenceQueue, value, hash);
        this.nextNode = next;
    }

    @Override
    public final SegmentEntry getNext() {
        return this.nextNode;
    }

    @Override
    public final Object getValue() {
        // Returns the same shared DummyValue.VALUE for every entry.
        return DummyValue.VALUE;
    }
}
