package unnamed;

import java.util.Comparator;

/**
 * Orders keys by their natural order (nulls first); {@code kind} tells the users apart.
 */
public final class KeyComparator implements Comparator<Object> {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        // The same reference, including two nulls, compares equal before any cast.
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        // Non-null keys must be mutually Comparable, or a ClassCastException is thrown.
        return ((Comparable<Object>) a).compareTo(b);
    }
}
