package unnamed;

/** Strong key and strong value. The value starts null until it is set. */
public class StrongStrongEntry extends StrongKeyEntry {

    /**
     * volatile, so readers on other threads see a set value without locking.
     */
    private volatile Object value;

    public StrongStrongEntry(Object key, int hash) {
        super(key, hash);
    }

    @Override
    public final Object getValue() {
        return value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
