/*
 * Map segment whose value references are built with the segment's own ReferenceQueue. The clear
 * and drain hooks pass that same queue to the base-class helpers. Entry access casts each key to
 * StrongWeakEntry and reads or swaps its valueRef.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

import javax.annotation.CheckForNull;

/** Segment whose values are held by weak references. */
public final class TestingLocalCache extends MapSegment {

    public TestingLocalCache(InternalMap map, int i) {
        super(map, i);
    }

    /**
     * Queue that receives reclaimed value references.
     */
    final ReferenceQueue<Object> queueForValues = new ReferenceQueue<>();

    @Override
    public ReferenceQueue<Object> getValueReferenceQueueForTesting() {
        return this.queueForValues;
    }

    @Override
    public WeakValueReference getWeakValueReferenceForTesting(SegmentEntry cacheKey) {
        return castForTesting(cacheKey).valueRef;
    }

    @Override
    public void maybeClearReferenceQueues() {
        clearReferenceQueue(this.queueForValues);
    }

    @Override
    public void maybeDrainReferenceQueues() {
        drainValueReferenceQueue(this.queueForValues);
    }

    @Override
    public WeakValueReference newWeakValueReferenceForTesting(SegmentEntry cacheKey, Object value) {
        // The cast is evaluated as an argument, so a key that is not a StrongWeakEntry throws
        // before the reference is constructed.
        return new WeakValueRefImpl(this.queueForValues, value, castForTesting(cacheKey));
    }

    @Override
    public void setWeakValueReferenceForTesting(SegmentEntry cacheKey, WeakValueReference weakValueReference) {
        StrongWeakEntry castForTesting = castForTesting(cacheKey);
        // The old reference is saved before the new one is stored and cleared only afterwards, so
        // the entry never holds a cleared reference.
        WeakValueReference oldReference = castForTesting.valueRef;
        castForTesting.valueRef = weakValueReference;
        oldReference.clear();
    }

    @Override
    @CheckForNull
    public StrongWeakEntry castForTesting(@CheckForNull SegmentEntry cacheKey) {
        // Plain cast: null passes through, and a key that is not a StrongWeakEntry throws
        // ClassCastException.
        return (StrongWeakEntry) cacheKey;
    }

    @Override
    public TestingLocalCache self() {
        return this;
    }
}
