package unnamed;

/** Base of the entries that hold their key strongly (Guava MapMakerInternalMap.AbstractStrongKeyEntry). */
public abstract class StrongKeyEntry implements SegmentEntry {

    private final Object key;
    private final int hash;

    /**
     * Package-private, so only classes in this package extend it. The key and hash are fixed once
     * built.
     */
    StrongKeyEntry(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final int getHash() {
        // Returns the stored hash; it is never recomputed from key.
        return hash;
    }

    /** The last entry of a chain; the linked subclasses return their successor. */
    @Override
    public SegmentEntry getNext() {
        return null;
    }
}
