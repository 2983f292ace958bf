package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Base of the entries that hold their key weakly (Guava MapMakerInternalMap.AbstractWeakKeyEntry):
 * the entry is itself the weak reference to the key, and is enqueued on the segment's key queue
 * once the key is reclaimed.
 */
public abstract class WeakKeyEntry extends WeakReference<Object> implements SegmentEntry {

    /**
     * Kept apart from the key, so the hash stays known after the key is reclaimed.
     */
    private final int hash;

    WeakKeyEntry(ReferenceQueue<Object> queue, Object key, int hash) {
        // The entry is itself the reference: the key is held weakly, and the entry goes on queue
        // once the key is reclaimed.
        super(key, queue);
        this.hash = hash;
    }

    @Override
    public final Object getKey() {
        // Null once the key is reclaimed; such an entry counts as gone.
        return get();
    }

    @Override
    public final int getHash() {
        return hash;
    }

    /** The last entry of a chain; the linked subclasses return their successor. */
    @Override
    public SegmentEntry getNext() {
        return null;
    }
}
