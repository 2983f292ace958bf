package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One segment of an {@link InternalMap} (Guava MapMakerInternalMap.Segment): a hash table of entry
 * chains, changed under the segment's lock. Subclasses differ in the reference queues they keep
 * for weakly held keys and values.
 */
public abstract class MapSegment extends ReentrantLock {

    /** At most this many references are taken from a queue in one drain. */
    static final int DRAIN_MAX = 16;

    final InternalMap map;

    /** The buckets; a bucket holds the first entry of its chain. The length is the initial capacity. */
    volatile AtomicReferenceArray<SegmentEntry> table;

    MapSegment(InternalMap map, int initialCapacity) {
        this.map = map;
        this.table = new AtomicReferenceArray<>(initialCapacity);
    }

    /** This segment, typed as its subclass there. */
    MapSegment self() {
        return this;
    }

    /** Only segments holding weak values have a value queue. */
    ReferenceQueue<Object> getValueReferenceQueueForTesting() {
        throw new AssertionError();
    }

    WeakValueReference getWeakValueReferenceForTesting(SegmentEntry entry) {
        throw new AssertionError();
    }

    WeakValueReference newWeakValueReferenceForTesting(SegmentEntry entry, Object value) {
        throw new AssertionError();
    }

    void setWeakValueReferenceForTesting(SegmentEntry entry, WeakValueReference valueReference) {
        throw new AssertionError();
    }

    /** The entry as this segment's entry type. */
    SegmentEntry castForTesting(SegmentEntry entry) {
        return entry;
    }

    /** Segments with reference queues drain them here; strong segments have nothing to do. */
    void maybeDrainReferenceQueues() {
    }

    /** Segments with reference queues empty them here; strong segments have nothing to do. */
    void maybeClearReferenceQueues() {
    }

    /** Throws away whatever is in the queue. */
    void clearReferenceQueue(ReferenceQueue<?> referenceQueue) {
        // Empties only what is queued while the loop runs; references enqueued later stay for the
        // next call.
        while (referenceQueue.poll() != null) {
        }
    }

    /** Removes the entries whose values were reclaimed, up to {@link #DRAIN_MAX} of them. */
    void drainValueReferenceQueue(ReferenceQueue<Object> valueReferenceQueue) {
        Reference<?> ref;
        int i = 0;
        while ((ref = valueReferenceQueue.poll()) != null) {
            reclaimValue((WeakValueReference) ref);
            // The cap bounds the work of one call, since each reference takes the lock once; the
            // rest waits for the next drain.
            if (++i == DRAIN_MAX) {
                break;
            }
        }
    }

    /**
     * Removes the entry that still holds this value reference. An entry whose reference was
     * replaced or copied since is left alone.
     */
    boolean reclaimValue(WeakValueReference valueReference) {
        lock();
        try {
            // The volatile table is read once, so the whole lookup uses a single array.
            AtomicReferenceArray<SegmentEntry> table = this.table;
            // The table length must be a power of two for this mask to pick a bucket. Example:
            // hash 37 with length 16 gives 37 & 15 = 5.
            int index = valueReference.getEntry().getHash() & (table.length() - 1);
            SegmentEntry first = table.get(index);
            for (SegmentEntry e = first; e != null; e = e.getNext()) {
                // An identity compare, so only the entry holding this exact reference matches.
                if (e instanceof WeakValueEntry && ((WeakValueEntry) e).getValueReference() == valueReference) {
                    // The chain is rebuilt rather than unlinked, and the new head goes into the
                    // bucket.
                    table.set(index, removeFromChain(first, e));
                    return true;
                }
            }
            return false;
        } finally {
            unlock();
        }
    }

    /**
     * Cuts entry out of the chain starting at first. Entries are immutable, so the ones in front of
     * it are copied onto the rest of the chain; a copy of an entry whose key or value was reclaimed
     * is dropped. Returns the new first entry.
     */
    SegmentEntry removeFromChain(SegmentEntry first, SegmentEntry entry) {
        SegmentEntry newFirst = entry.getNext();
        // Each copy is pushed onto the front, so the entries ahead of entry end up in reverse
        // order.
        for (SegmentEntry e = first; e != entry; e = e.getNext()) {
            SegmentEntry next = map.entryHelper.createWrapper(self(), e, newFirst);
            // A null from createWrapper is skipped, so that entry leaves the new chain.
            if (next != null) {
                newFirst = next;
            }
        }
        return newFirst;
    }

    /** Whether the entry's value has been reclaimed. */
    static boolean isCollected(SegmentEntry entry) {
        return entry.getValue() == null;
    }
}
