package unnamed;

/** A fixed capacity (a pool size) given at construction. */
public final class CapacityHolder {
    /**
     * Only held; nothing here checks that it is positive.
     */
    public final int capacity;

    public CapacityHolder(int capacity) {
        this.capacity = capacity;
    }
}
