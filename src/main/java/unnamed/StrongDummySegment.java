package unnamed;

/** Segment with strong keys and no values: nothing is reclaimed, so it keeps no reference queue. */
public final class StrongDummySegment extends MapSegment {

    public StrongDummySegment(InternalMap map, int initialCapacity) {
        // Passes only map and initialCapacity to MapSegment and adds no state.
        super(map, initialCapacity);
    }
}
