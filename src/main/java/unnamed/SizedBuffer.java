package unnamed;

import java.util.Arrays;

/**
 * Map builder storage (Guava ImmutableMap.Builder in its Android form): keys and values
 * alternate in one array, pair i at data[2 * i] and data[2 * i + 1].
 */
public final class SizedBuffer {

    /**
     * Starts with room for 4 pairs.
     */
    Object[] data = new Object[8];
    /** Number of pairs held. */
    int count;

    /** Appends a pair. */
    public void put(Object key, Object value) {
        // Grows before writing, so data always has room for count + 1 pairs. Example: with 4 pairs
        // in 8 slots, the fifth pair needs 10 slots.
        setCount(count + 1);
        data[2 * count] = key;
        data[2 * count + 1] = value;
        count++;
    }

    /** Makes room for the given number of pairs; count itself is left to the caller. */
    void setCount(int pairs) {
        if (pairs * 2 > data.length) {
            // GrowthCalculator picks the new length from the old length and the slots needed.
            data = Arrays.copyOf(data, GrowthCalculator.newCapacity(data.length, pairs * 2));
        }
    }
}
