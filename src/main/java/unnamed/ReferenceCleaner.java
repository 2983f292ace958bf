package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Weakly held active values by key; SwitchRunnable type 1 drains {@link #queue} and hands each
 * collected reference to {@link #clean}, which drops its entry.
 */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public final Map<Object, WeakRef> active = new HashMap<>();

    /** Removes the entry of a collected reference, unless its key was re-registered since. */
    public synchronized void clean(WeakRef ref) {
        // The two-argument remove drops the entry only while it still maps to this ref, so a newer
        // registration under the same key survives.
        active.remove(ref.key, ref);
    }
}
