package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A multiset kept as element counts (Guava's map-based multiset): backingMap holds each distinct
 * element with its count, and size is the total of all counts.
 */
public class MapBasedContainer implements Serializable {

    final ElementCounts backingMap = new ElementCounts();
    /**
     * A long, so a total of counts above Integer.MAX_VALUE does not wrap.
     */
    long size;

    /** Distinct elements and their counts in two parallel arrays, packed from index 0. */
    static final class ElementCounts implements Serializable {
        Object[] keys = new Object[0];
        int[] counts = new int[0];
        int count;
        /** Bumped on every change, so iterators can tell a change they didn't make. */
        int modCount;

        /** The first entry's index, or -1 when there are none. */
        int firstIndex() {
            return count == 0 ? -1 : 0;
        }

        /** The index after index, or -1 past the last entry. */
        int nextIndex(int index) {
            return index + 1 < count ? index + 1 : -1;
        }

        /** Removes the entry at index, moving the last entry into its place; returns its count. */
        int removeEntry(int index) {
            int removed = counts[index];
            int last = count - 1;
            // Filling the hole with the last entry keeps entries packed from 0, but their order is
            // not kept. Removing the last entry copies it onto itself and then clears it.
            keys[index] = keys[last];
            counts[index] = counts[last];
            // Clearing the freed slot drops its reference so the element can be collected.
            keys[last] = null;
            counts[last] = 0;
            count = last;
            modCount++;
            return removed;
        }

        /**
         * The index to visit next after removing indexRemoved while next was due: the entry moved
         * into the removed slot sits one before next, so the walk steps back one.
         */
        int nextIndexAfterRemove(int next, int indexRemoved) {
            // Example: count 6, slot 2 removed while next was 3; the former entry 5 now sits in
            // slot 2, so 2 is returned.
            return next - 1;
        }
    }
}
