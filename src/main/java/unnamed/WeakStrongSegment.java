package unnamed;

import java.lang.ref.ReferenceQueue;

/** Segment with weak keys and strong values. */
public final class WeakStrongSegment extends MapSegment {

    /** Queue that receives the entries whose keys were reclaimed. */
    final ReferenceQueue<Object> queueForKeys = new ReferenceQueue<>();

    /**
     * Values are strong, so only keys need a reference queue.
     */
    public WeakStrongSegment(InternalMap map, int initialCapacity) {
        super(map, initialCapacity);
    }
}
