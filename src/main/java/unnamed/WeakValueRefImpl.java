package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak value reference; when the value is reclaimed it is enqueued so its entry can be removed. */
public final class WeakValueRefImpl extends WeakReference<Object> implements WeakValueReference {

    /** Stands in for a value not set yet: it refers to nothing and belongs to no entry. */
    static final WeakValueReference UNSET = new WeakValueRefImpl(null, null, null);

    /**
     * The entry this reference belongs to; null only for UNSET.
     */
    final SegmentEntry entry;

    public WeakValueRefImpl(ReferenceQueue<Object> queue, Object referent, SegmentEntry entry) {
        super(referent, queue);
        this.entry = entry;
    }

    @Override
    public SegmentEntry getEntry() {
        return entry;
    }

    @Override
    public WeakValueReference copyFor(ReferenceQueue<Object> queue, SegmentEntry entry) {
        // Reads the value at copy time. If it has already been reclaimed, the copy refers to
        // nothing.
        return new WeakValueRefImpl(queue, get(), entry);
    }
}
