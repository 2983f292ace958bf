package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * An adapter class for an iterator of a {@link Map}'s entries, returning the
 * entries' key.
 */
public final class KeyIterator extends IteratorAdapter {

    public KeyIterator(Iterator wrapped) {
        super(wrapped);
    }

    @Override
    public final Object transform(Object entry) {
        // Each element of the wrapped iterator must be a Map.Entry, or the cast fails.
        return ((Map.Entry) entry).getKey();
    }
}
