package unnamed;

import java.lang.ref.ReferenceQueue;

/** Weak key, no value: the entry of a weak-key set-like segment. {@link WeakEntry} is its linked form. */
public class WeakDummyEntry extends WeakKeyEntry {

    public WeakDummyEntry(ReferenceQueue<Object> queue, Object key, int hash) {
        super(queue, key, hash);
    }

    @Override
    public Object getValue() {
        // Every entry shares the one DummyValue.VALUE; only keys are tracked.
        return DummyValue.VALUE;
    }
}
