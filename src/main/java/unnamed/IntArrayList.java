package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/**
 * A fixed-size list view over an int array.
 */
public final class IntArrayList extends AbstractList<Integer> implements RandomAccess {
    /**
     * The array is shared, not copied: changes to it show in the list, and set and add throw.
     */
    public final int[] array;

    public IntArrayList(int[] array) {
        this.array = array;
    }

    @Override
    public Integer get(int index) {
        return array[index];
    }

    @Override
    public int size() {
        return array.length;
    }

    /** A copy of the values. */
    public int[] toIntArray() {
        return Arrays.copyOf(array, array.length);
    }
}
