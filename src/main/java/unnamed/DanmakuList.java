package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Danmaku items kept in the order they were added.
 */
public class DanmakuList {
    public final int sortType;
    /**
     * The list has no lock of its own. add, remove and clear do not synchronize, so callers on
     * other threads hold lock.
     */
    public final Collection items = new ArrayList();
    /** What adds from other threads lock on. */
    public final Object lock = this;

    public DanmakuList(int sortType) {
        this.sortType = sortType;
    }

    public void add(DanmakuItem item) {
        items.add(item);
    }

    public void remove(DanmakuItem item) {
        items.remove(item);
    }

    public void clear() {
        items.clear();
    }

    /** Runs the listener over the items from the front, removing those it evicts, until it stops. */
    public void setEvictionListener(EvictionListener listener) {
        // Stops at the first item the listener keeps. Later items are never offered, even ones it
        // would evict.
        Iterator it = items.iterator();
        while (it.hasNext()) {
            if (listener.accept((DanmakuItem) it.next()) != EvictionListener.REMOVE) {
                break;
            }
            it.remove();
        }
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Offers the items to the pass one by one until it stops: by top ascending for sortType 1,
     * descending for 2, else in the order they were added.
     */
    public synchronized void forEach(SelectionBase pass) {
        // Sorting a copy leaves the insertion order of items untouched.
        List ordered = new ArrayList(items);
        if (sortType == 1 || sortType == 2) {
            // Collections.sort is stable, so items with an equal top keep insertion order.
            // Reversing for 2 then flips that order too.
            Collections.sort(ordered, (a, b) -> Float.compare(((DanmakuItem) a).getStartY(), ((DanmakuItem) b).getStartY()));
            if (sortType == 2) {
                Collections.reverse(ordered);
            }
        }
        // The pass is reset before the first offer, so every call starts fresh.
        pass.reset();
        for (Object item : ordered) {
            if (pass.offer((DanmakuItem) item) == SelectionBase.STOP) {
                break;
            }
        }
    }
}
