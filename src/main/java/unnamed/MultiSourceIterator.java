/*
 * Walks a SimpleArrayMap or ArraySet by index, reading and removing through the source's own index
 * methods. The size is taken once at construction and only reduced by remove, so changes made to
 * the source outside this iterator are not seen.
 */
package unnamed;

import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * One iterator over three kinds of source: 0 reads a map's keys, 1 reads its values, and anything else
 * reads an array set.
 */
public final class MultiSourceIterator implements Iterator {
    public Object source;
    public int sourceType;
    public int cursor = 0;
    /**
     * Snapshot of the source size, and hasNext compares cursor against it rather than against the
     * live collection.
     */
    public int size = 0;
    /**
     * Set by next and cleared by remove, which allows one remove per returned element as Iterator
     * requires.
     */
    public boolean canRemove = false;

    public MultiSourceIterator(int size) {
        this.size = size;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            Object elementAt = elementAt(this.cursor);
            this.cursor++;
            this.canRemove = true;
            return elementAt;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.canRemove) {
            // Stepping the cursor back before removing makes the next call read the element that
            // slid into the freed slot. For example, after reading index 2 of 5, cursor is 3;
            // remove sets it to 2, removes index 2 and leaves size 4.
            int i = this.cursor - 1;
            this.cursor = i;
            removeAt(i);
            this.size--;
            this.canRemove = false;
            return;
        }
        throw new IllegalStateException();
    }

    public final void removeAt(int index) {
        switch (this.sourceType) {
            case 0:
                ((SimpleArrayMap) this.source).removeAt(index);
                return;
            case 1:
                ((SimpleArrayMap) this.source).removeAt(index);
                return;
            default:
                ((ArraySet) this.source).removeAt(index);
                return;
        }
    }

    public final Object elementAt(int index) {
        switch (this.sourceType) {
            case 0:
                return ((SimpleArrayMap) this.source).keyAt(index);
            case 1:
                return ((SimpleArrayMap) this.source).valueAt(index);
            default:
                return ((ArraySet) this.source).valueAt(index);
        }
    }

    public MultiSourceIterator(ArraySet arrayHolder) {
        this(arrayHolder.size());
        // Type 2 reaches the default branches, which read and remove values of the array set.
        this.sourceType = 2;
        this.source = arrayHolder;
    }

    public MultiSourceIterator(SimpleArrayMap sourceHolder, int sourceType) {
        this(sourceHolder.size());
        this.sourceType = sourceType;
        switch (sourceType) {
            case 1:
                this.source = sourceHolder;
                return;
            default:
                this.source = sourceHolder;
                return;
        }
    }
}
