package unnamed;

/** Segment with strong keys and strong values: nothing is reclaimed, so it keeps no reference queue. */
public final class StrongStrongSegment extends MapSegment {

    public StrongStrongSegment(InternalMap map, int initialCapacity) {
        // Passes only map and initialCapacity to MapSegment and adds no state.
        super(map, initialCapacity);
    }
}
