package unnamed;

import java.lang.ref.ReferenceQueue;

/** Weak key and strong value. The value starts null until it is set. */
public class WeakStrongEntry extends WeakKeyEntry {

    /**
     * volatile, so a value set on one thread is seen by readers on others without locking.
     */
    private volatile Object value;

    public WeakStrongEntry(ReferenceQueue<Object> queue, Object key, int hash) {
        super(queue, key, hash);
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
