package unnamed;

/**
 * Sorted-map builder storage (Guava ImmutableSortedMap.Builder in its Android form): keys and
 * values in two parallel arrays, the pair at index i being elements[i] and values[i].
 */
public final class ExpandableArray {

    /** Keys in the order they were put. */
    Object[] elements = new Object[4];
    /** Values, each at the index of its key. */
    Object[] values = new Object[4];
    /** Number of pairs held. */
    int size;
}
