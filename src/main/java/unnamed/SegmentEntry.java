package unnamed;

/** One entry of a map segment's hash chain (Guava MapMakerInternalMap.InternalEntry). */
public interface SegmentEntry {

    /** The next entry in the same hash bucket, or null at the end of the chain. */
    SegmentEntry getNext();

    /**
     * The stored hash of the key. Entries in one chain share a bucket, not necessarily a hash.
     */
    int getHash();

    /** The key, or null once a weakly held key has been reclaimed. */
    Object getKey();

    /** The value, or null once a weakly held value has been reclaimed. */
    Object getValue();
}
