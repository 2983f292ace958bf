package unnamed;

import java.util.WeakHashMap;

/** Per-view scroll animation state, held weakly so detached views can be collected. */
public final class ScrollRegistry {
    /**
     * Only the keys are weak. A value that refers to its own view keeps that entry alive.
     * WeakHashMap is not synchronized.
     */
    public static final WeakHashMap cache = new WeakHashMap();

    private ScrollRegistry() {
    }
}
