package unnamed;

import androidx.collection.SimpleArrayMap;

/**
 * Callbacks waiting for a font request, listed under the request's key; guarded by lock.
 */
public final class CallbackRegistry {
    public static final Object lock = new Object();

    /** Request key (String) to the ArrayList of callbacks waiting for its result. */
    public static final SimpleArrayMap callbacks = new SimpleArrayMap();

    private CallbackRegistry() {
    }
}
