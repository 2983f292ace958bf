/*
 * Turns an iterator of Map.Entry objects into one over their keys, delegating hasNext and reducing
 * each next element to its key.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.Map;

public final class MapKeyIterator extends UnmodifiableIterator {
    public final UnmodifiableIterator iterator;

    public MapKeyIterator(UnmodifiableIterator entryIterator) {
        this.iterator = entryIterator;
    }

    @Override // UnmodifiableIterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // UnmodifiableIterator
    public final Object next() {
        // An element that is not a Map.Entry fails here with ClassCastException.
        return ((Map.Entry) this.iterator.next()).getKey();
    }
}
