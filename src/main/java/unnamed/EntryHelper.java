package unnamed;

/**
 * Makes the segments and entries of an {@link InternalMap} for one pair of key and value
 * strengths (Guava MapMakerInternalMap.InternalEntryHelper).
 */
public interface EntryHelper {

    /** How keys are held. */
    RefStrength getReferenceType();

    /** How values are held. */
    RefStrength getStrengthForRemoval();

    MapSegment newSegment(InternalMap map, int initialCapacity);

    /** A new entry for the key, put in front of next in its chain. */
    SegmentEntry newEntry(MapSegment segment, Object key, int hash, SegmentEntry next);

    /** A copy of entry in front of newNext, or null when its key or value has been reclaimed. */
    SegmentEntry createWrapper(MapSegment segment, SegmentEntry entry, SegmentEntry newNext);

    void setValue(MapSegment segment, SegmentEntry entry, Object value);
}
