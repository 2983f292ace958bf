package unnamed;

import java.lang.ref.ReferenceQueue;

import javax.annotation.CheckForNull;

/** Segment whose values are held by weak references. */
public final class TestingLocalCache extends LocalCacheBase {

    public TestingLocalCache(CacheMap map, int i) {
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
    public WeakValueReference getWeakValueReferenceForTesting(CacheKey cacheKey) {
        return castForTesting(cacheKey).valueReference;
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
    public WeakValueReference newWeakValueReferenceForTesting(CacheKey cacheKey, Object obj) {
        // The reference is registered with queueForValues, so reclaimed values reach the queue
        // drained by maybeDrainReferenceQueues.
        return new WeakValueReferenceImpl(this.queueForValues, obj, castForTesting(cacheKey));
    }

    @Override
    public void setWeakValueReferenceForTesting(CacheKey cacheKey, WeakValueReference weakValueReference) {
        CacheEntry castForTesting = castForTesting(cacheKey);
        // The new reference is installed before the old one is cleared. A null old reference would
        // throw at the clear call.
        WeakValueReference oldReference = castForTesting.valueReference;
        castForTesting.valueReference = weakValueReference;
        oldReference.clear();
    }

    @Override
    @CheckForNull
    public CacheEntry castForTesting(@CheckForNull CacheKey cacheKey) {
        // Plain cast: null passes through, and a key that is not a CacheEntry throws
        // ClassCastException.
        return (CacheEntry) cacheKey;
    }

    @Override
    public TestingLocalCache self() {
        return this;
    }
}
