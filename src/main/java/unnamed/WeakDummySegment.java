package unnamed;

import java.lang.ref.ReferenceQueue;

/** Segment with weak keys and no values. */
public final class WeakDummySegment extends MapSegment {

    /** Queue that receives the entries whose keys were reclaimed. */
    final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();

    /**
     * Only keys are weak here, so there is a key queue but none for values.
     */
    public WeakDummySegment(InternalMap map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
