package unnamed;

/**
 * Strong key, weak value. The value reference is never null: until a value is set it is
 * {@link WeakValueRefImpl#UNSET}, whose value reads as null.
 */
public class StrongWeakEntry extends StrongKeyEntry implements WeakValueEntry {

    /**
     * Public and volatile. It must never be set to null, since getValue calls get() with no check.
     */
    public volatile WeakValueReference valueRef = WeakValueRefImpl.UNSET;

    public StrongWeakEntry(Object key, int hash) {
        super(key, hash);
    }

    @Override
    public final Object getValue() {
        return valueRef.get();
    }

    @Override
    public final WeakValueReference getValueReference() {
        return valueRef;
    }
}
