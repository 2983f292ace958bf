package unnamed;

import java.util.Iterator;

/**
 * An iterator that walks a wrapped iterator and hands out each element passed through transform.
 */
public abstract class IteratorAdapter implements Iterator {
    final Iterator backingIterator;

    protected IteratorAdapter(Iterator backingIterator) {
        this.backingIterator = backingIterator;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backingIterator.hasNext();
    }

    @Override
    public final Object next() {
        // transform runs on every call to next; nothing is cached.
        return transform(backingIterator.next());
    }

    @Override
    public final void remove() {
        // Removal goes to the backing iterator, so it follows that iterator's rules.
        backingIterator.remove();
    }
}
