/*
 * Decides for each DanmakuItem whether it repeats one already seen, returning true and setting
 * flag bit 128 when it does. Three collections work together: a key-to-item map kept in insertion
 * order, plus two DanmakuLists. checkRequest and reset change all three only while holding the
 * object's lock. Each check first prunes completed entries from the front of the map within a 3 ms
 * budget, then sorts the request into one of the cases below.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DuplicateFilter extends AbstractListener {
    public final DanmakuList activeSet = new DanmakuList(4);
    public final LinkedHashMap requests = new LinkedHashMap();
    public final DanmakuList finishedSet = new DanmakuList(4);

    @Override
    public final boolean checkRequest(DanmakuItem request, int index, TimeTracker timer, boolean fromCache, ThrottleConfig throttleConfig) {
        boolean contains;
        synchronized (this) {
            // New eviction listeners are attached to both lists on every check.
            this.activeSet.setEvictionListener(new EvictionListener());
            this.finishedSet.setEvictionListener(new EvictionListener());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Iterator it = this.requests.entrySet().iterator();
            // Drops completed requests from the front, stopping at the first pending one or after 3 ms
            while (it.hasNext()) {
                try {
                    // LinkedHashMap iterates in insertion order, so pruning removes the oldest
                    // entries first; completed entries behind the first incomplete one stay in the
                    // map.
                    if (!((DanmakuItem) ((Map.Entry) it.next()).getValue()).isComplete()) {
                        break;
                    }
                    it.remove();
                } catch (Exception e) {
                    // Any exception while pruning only ends the pruning; the check itself still
                    // goes ahead.
                    break;
                }
                if (SystemClock.elapsedRealtime() - elapsedRealtime > 3) {
                    break;
                }
            }
            Collection active = this.activeSet.items;
            contains = false;
            // A request already in activeSet and not pending is a duplicate at once; every other
            // request goes on to the checks below.
            if (!(active != null && active.contains(request)) || request.isPending()) {
                Collection finished = this.finishedSet.items;
                // A request already in finishedSet returns false and changes nothing.
                if (!(finished != null && finished.contains(request))) {
                    if (!this.requests.containsKey(request.key)) {
                        // First sighting: the item is recorded and put in finishedSet, and it is
                        // not reported as a duplicate.
                        this.requests.put(String.valueOf(request.key), request);
                        this.finishedSet.add(request);
                    } else {
                        this.requests.put(String.valueOf(request.key), request);
                        // Removing and then re-adding moves the request to the end of activeSet.
                        this.activeSet.remove(request);
                        this.activeSet.add(request);
                        contains = true;
                    }
                }
            } else {
                contains = true;
            }
        }
        if (contains) {
            // Bit 128 on the request marks it as a duplicate; this happens outside the lock
            // because only the request is touched.
            request.flags |= 128;
        }
        return contains;
    }

    @Override
    public final void update(HashMap hashMap) {
        // This filter takes no data: the map is ignored.
    }

    @Override
    public final void reset() {
        // Uses the same lock as checkRequest, so a reset never interleaves with pruning or insertion.
        synchronized (this) {
            this.finishedSet.clear();
            this.activeSet.clear();
            this.requests.clear();
        }
    }
}
