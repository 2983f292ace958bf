/*
 * A single abstract iterator whose fields mean different things in each mode. In mode 0, nextIndex
 * is the slot to return next, currentIndex the last returned slot, and expectedModCount a snapshot
 * of the backing map's modCount. In mode 1, nextIndex holds a snapshot of the map's metadata,
 * currentIndex is the next entry, and expectedModCount is the last returned index, or -1 when
 * there is none. Subclasses turn an index into an element through valueAt and outputAt.
 */
package unnamed;

import java.io.Serializable;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

// state 0 walks a MapBasedContainer, state 1 walks a CompactHashMap
public abstract class MapIterator implements Iterator {
    public final int state;
    public final Serializable map;
    public int nextIndex;
    public int currentIndex;
    public int expectedModCount;

    public MapIterator(MapBasedContainer container) {
        state = 0;
        map = container;
        nextIndex = container.backingMap.firstIndex();
        currentIndex = -1;
        expectedModCount = container.backingMap.modCount;
    }

    @Override
    public final boolean hasNext() {
        switch (state) {
            case 0: {
                if (((MapBasedContainer) map).backingMap.modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                return nextIndex >= 0;
            }
            default: {
                // Mode 1 does no modification check here; next and remove do it against the
                // metadata snapshot.
                return currentIndex >= 0;
            }
        }
    }

    @Override
    public final Object next() {
        switch (state) {
            case 0: {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                Object o = outputAt(nextIndex);
                // Records the returned slot so remove knows which entry to delete.
                int i = currentIndex = nextIndex;
                nextIndex = ((MapBasedContainer) map).backingMap.nextIndex(i);
                return o;
            }
            default: {
                CompactHashMap compactMap = (CompactHashMap) map;
                if (compactMap.metadata != nextIndex) {
                    throw new ConcurrentModificationException();
                }
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Stores the returned index in expectedModCount, which mode 1 uses as its
                // last-returned slot.
                Object o = valueAt(expectedModCount = currentIndex);
                currentIndex = compactMap.getSuccessor(currentIndex);
                return o;
            }
        }
    }

    @Override
    public final void remove() {
        switch (state) {
            case 0: {
                MapBasedContainer container = (MapBasedContainer) map;
                if (container.backingMap.modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                // Rejects remove before next or twice in a row, because currentIndex is -1 then.
                ArgumentChecks.checkRemove(currentIndex != -1);
                // Reduces the container size by the amount removeEntry returns for that slot.
                container.size -= (long) container.backingMap.removeEntry(currentIndex);
                nextIndex = container.backingMap.nextIndexAfterRemove(nextIndex, currentIndex);
                currentIndex = -1;
                // Takes a new snapshot because this iterator's own removal changed modCount.
                expectedModCount = container.backingMap.modCount;
                return;
            }
            default: {
                CompactHashMap compactMap = (CompactHashMap) map;
                if (compactMap.metadata != nextIndex) {
                    throw new ConcurrentModificationException();
                }
                ArgumentChecks.checkRemove(expectedModCount >= 0);
                // Bumps the snapshot by 32 before removing, so the next check passes only if
                // remove changes metadata by exactly that amount.
                nextIndex += 32;
                compactMap.remove(CompactHashMap._access$100(compactMap, expectedModCount));
                currentIndex = compactMap.adjustAfterRemove(currentIndex, expectedModCount);
                // Resetting to -1 makes a second remove without next fail checkRemove.
                expectedModCount = -1;
                return;
            }
        }
    }

    public abstract Object valueAt(int index);

    public abstract Object outputAt(int index);
    public MapIterator(CompactHashMap compactMap) {
        state = 1;
        map = compactMap;
        nextIndex = compactMap.metadata;
        currentIndex = compactMap.firstEntryIndex();
        expectedModCount = -1;
    }
}
