package unnamed;

/** Builder of an immutable collection (Guava ImmutableCollection.Builder), with its capacity growth rule. */
public abstract class GrowthCalculator {

    /** Adds one element and returns this builder. */
    public abstract GrowthCalculator add(Object item);

    /**
     * The capacity to grow an array of oldCapacity to so it holds minCapacity elements: half as
     * much again plus one, or the next power of two at or above minCapacity if that is more.
     */
    static int newCapacity(int oldCapacity, int minCapacity) {
        // Grows by half plus one, so 10 becomes 16 and 0 becomes 1.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            // Next power of two at or above minCapacity: 16 stays 16, and 17 gives 32.
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            // overflow
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
