package unnamed;

import java.lang.ref.ReferenceQueue;

/** Segment with weak keys and weak values. */
public final class WeakWeakSegment extends MapSegment {

    /** Queue that receives the entries whose keys were reclaimed. */
    final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();

    /** Queue that receives reclaimed value references. */
    final ReferenceQueue<Object> queueForValues = new ReferenceQueue<>();

    /**
     * Keys and values are both weak, so this segment keeps two queues, one for each.
     */
    public WeakWeakSegment(InternalMap map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
