package unnamed;

/**
 * Holds the int that UnsafeIntAccessor resets through Unsafe, found by its field name.
 */
public final class OffsetTarget {
    /**
     * volatile, so a reset made through Unsafe is seen by other threads. Renaming it breaks the
     * lookup by field name.
     */
    public volatile int 宝盒完全免费;
}
