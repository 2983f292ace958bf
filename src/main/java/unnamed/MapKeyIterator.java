package unnamed;

import java.util.Map;

/**
 * Adapts an iterator of Map.Entry objects into one that yields only the keys; next fails if an
 * element is not an entry.
 */
public final class MapKeyIterator extends MapEntryIterator {
    public final MapEntryIterator iterator;

    public MapKeyIterator(MapEntryIterator mapValueIterator) {
        this.iterator = mapValueIterator;
    }

    @Override // unnamed.MapEntryIterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // unnamed.MapEntryIterator
    public final Object next() {
        return ((Map.Entry) this.iterator.next()).getKey();
    }
}
