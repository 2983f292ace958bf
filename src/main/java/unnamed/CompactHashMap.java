package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * A map kept compactly in parallel key and value arrays packed from index 0 (Guava's
 * CompactHashMap entry layout).
 */
public class CompactHashMap implements Serializable {

    Object[] keys = new Object[0];
    Object[] values = new Object[0];
    int size;
    /** Grows by 32 on every change, so iterators can tell a change they didn't make. */
    int metadata;

    /** The first entry's index, or -1 when the map is empty. */
    int firstEntryIndex() {
        // Entries are packed from 0, so whenever any exist the first one is at index 0.
        return size == 0 ? -1 : 0;
    }

    /** The index after entryIndex, or -1 past the last entry. */
    int getSuccessor(int entryIndex) {
        return entryIndex + 1 < size ? entryIndex + 1 : -1;
    }

    /** Removes key's entry, moving the last entry into its slot; returns its value or null. */
    public Object remove(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                Object old = values[i];
                int last = size - 1;
                // Moving the last entry into the gap keeps the arrays packed without shifting
                // anything, but it changes the entry order.
                keys[i] = keys[last];
                values[i] = values[last];
                // The vacated last slot is cleared so that no stale references stay in the arrays.
                keys[last] = null;
                values[last] = null;
                size = last;
                // Marks a change for iterators, e.g. a metadata of 64 becomes 96.
                metadata += 32;
                return old;
            }
        }
        return null;
    }

    /** The key at entryIndex. */
    static Object _access$100(CompactHashMap map, int entryIndex) {
        return map.keys[entryIndex];
    }

    /**
     * The index to visit next after removing indexRemoved while indexBeforeRemove was due: the
     * last entry moved into the removed slot, so the walk steps back one.
     */
    int adjustAfterRemove(int indexBeforeRemove, int indexRemoved) {
        // Example: index 2 is removed while index 3 was due. The old last entry now sits at 2, so
        // 2 is visited next.
        return indexBeforeRemove - 1;
    }
}
