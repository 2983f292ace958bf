package unnamed;

import java.lang.ref.ReferenceQueue;

/** A weak reference to an entry's value that remembers its entry (Guava MapMakerInternalMap.WeakValueReference). */
public interface WeakValueReference {

    /**
     * Null once the value is reclaimed or cleared.
     */
    Object get();

    SegmentEntry getEntry();

    /**
     * Drops the referent without putting the reference on its queue.
     */
    void clear();

    /** A new reference to the same value, registered with the given queue and pointing at the given entry. */
    WeakValueReference copyFor(ReferenceQueue<Object> queue, SegmentEntry entry);
}
