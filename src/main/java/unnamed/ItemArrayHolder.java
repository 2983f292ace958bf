/*
 * Holds a fixed array of SynchronizedQueue items supplied at construction.
 */
package unnamed;

public final class ItemArrayHolder {
    public final SynchronizedQueue[] items;

    public ItemArrayHolder(SynchronizedQueue... items) {
        this.items = items;
    }
}
