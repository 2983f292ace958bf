package unnamed;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/** A list that can't be changed (Guava ImmutableList), over the first size slots of an array. */
public final class ImmutableList<E> extends AbstractList<E> implements RandomAccess {

    /**
     * One shared empty instance serves every element type, which works because it holds nothing to
     * cast.
     */
    private static final ImmutableList<Object> EMPTY = new ImmutableList<>(new Object[0], 0);

    private final Object[] items;
    private final int size;

    private ImmutableList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder();
    }

    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> of() {
        return (ImmutableList<E>) EMPTY;
    }

    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        Object[] array = elements.toArray();
        // Collection.toArray returns a new array, so this list alone holds it and size is its full
        // length.
        return new ImmutableList<>(array, array.length);
    }

    /** Wraps the array without copying it; the caller must not change the first size slots afterwards. */
    static <E> ImmutableList<E> asImmutableList(Object[] items, int size) {
        // A size of 0 returns the shared empty list and drops the passed array.
        return size == 0 ? ImmutableList.<E>of() : new ImmutableList<>(items, size);
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // Checked against size, not items.length, because slots past size may hold leftover
        // values.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " out of size " + size);
        }
        return (E) items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
