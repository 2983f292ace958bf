package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** A weak reference that remembers the key it is registered under in a ReferenceCleaner. */
public final class WeakRef extends WeakReference<Object> {
    /**
     * Held strongly, so the cleaner can still find the registration after the value is reclaimed.
     */
    public final Object key;

    public WeakRef(Object key, Object value, ReferenceQueue<Object> queue) {
        super(value, queue);
        this.key = key;
    }
}
