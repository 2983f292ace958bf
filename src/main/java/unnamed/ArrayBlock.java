package unnamed;

import java.util.Arrays;

/**
 * Array-backed collection builder (Guava ImmutableCollection.ArrayBasedBuilder). Once built, the
 * array is shared with the built collection, so the next append works on a copy.
 */
public abstract class ArrayBlock extends GrowthCalculator {

    Object[] items;
    int size;
    /** Set when the array has been handed to a built collection. */
    boolean built;

    ArrayBlock(int initialCapacity) {
        this.items = new Object[initialCapacity];
        this.size = 0;
    }

    final void append(Object item) {
        // Room is made before the write, so the array of a built collection is never changed.
        makeRoom(size + 1);
        items[size++] = item;
    }

    /** Appends the first n items of elements (how one builder takes in another's items). */
    final void addAll(int n, Object[] elements) {
        makeRoom(size + n);
        // n must not exceed elements.length, or arraycopy throws.
        System.arraycopy(elements, 0, items, size, n);
        size += n;
    }

    /** Grows the array to minCapacity, or copies it when a built list already holds it. */
    private void makeRoom(int minCapacity) {
        if (items.length < minCapacity) {
            // The grown copy belongs to this builder alone, so built is cleared.
            items = Arrays.copyOf(items, newCapacity(items.length, minCapacity));
            built = false;
        } else if (built) {
            // The capacity is enough, but a built collection shares this array; the clone keeps
            // later writes out of it.
            items = items.clone();
            built = false;
        }
    }
}
