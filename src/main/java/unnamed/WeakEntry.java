package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * A reference chain node with a successor link; the value comes from a shared holder, not the
 * referent.
 */
public final class WeakEntry extends BaseReference {

    public final BaseReference nextNode;

    public WeakEntry(ReferenceQueue referenceQueue, Object value, int hash, BaseReference next) {
        super(referenceQueue, value, hash);
        this.nextNode = next;
    }

    @Override
    public final ReferenceNode getNext() {
        return this.nextNode;
    }

    @Override
    public final Object getValue() {
        // Returns the same shared ValueHolder.VALUE for every entry.
        return ValueHolder.VALUE;
    }
}
