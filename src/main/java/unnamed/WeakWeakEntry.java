package unnamed;

import java.lang.ref.ReferenceQueue;

/**
 * Weak key and weak value. The value reference is never null: until a value is set it is
 * {@link WeakValueRefImpl#UNSET}, whose value reads as null.
 */
public class WeakWeakEntry extends WeakKeyEntry implements WeakValueEntry {

    /**
     * volatile, so a replaced reference is seen across threads. Starting at UNSET keeps valueRef
     * from ever being null.
     */
    public volatile WeakValueReference valueRef = WeakValueRefImpl.UNSET;

    public WeakWeakEntry(ReferenceQueue<Object> queue, Object key, int hash) {
        super(queue, key, hash);
    }

    @Override
    public final Object getValue() {
        // Null both before a value is set and after it is reclaimed.
        return valueRef.get();
    }

    @Override
    public final WeakValueReference getValueReference() {
        return valueRef;
    }
}
