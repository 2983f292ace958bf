package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Danmaku items kept in the order they were added.
 */
public class DanmakuList {
    public final int sortType;
    public final Collection items = new ArrayList();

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
        Iterator it = items.iterator();
        while (it.hasNext()) {
            if (listener.accept((DanmakuItem) it.next()) != EvictionListener.REMOVE) {
                break;
            }
            it.remove();
        }
    }
}
