/*
 * A synchronized cache that drops the least recently used entries to stay under a total weight.
 * Each entry stores its value with the weight that weigh gave it; currentWeight grows on put and
 * shrinks on replacement or eviction. After each put, the oldest entries are dropped until the
 * total fits maxWeight. onEvict hears of each dropped or rejected value, and of each value
 * replaced by an unequal one.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeightedCache {
    public long currentWeight;
    /**
     * The true flag orders entries by access, so get moves an entry to the end and iteration
     * starts at the least recent entry.
     */
    public final LinkedHashMap lruMap = new LinkedHashMap(100, 0.75f, true);
    public final long maxWeight;

    public WeightedCache(long maxWeight) {this.maxWeight = maxWeight;}

    public final synchronized Object put(Object key, Object value) {
        int weigh = this.weigh(value);
        // A value whose weight is at least maxWeight, for example weight 1 with maxWeight 1, is
        // reported as evicted and never stored.
        if (weigh >= this.maxWeight) {
            this.onEvict(key, value);
            return null;
        }
        if (value != null) {
            this.currentWeight += weigh;
        }
        ObjectIntPair previous = (ObjectIntPair) this.lruMap.put(key, value == null ? null : new ObjectIntPair(value, weigh));
        if (previous != null) {
            this.currentWeight -= previous.index;
            if (!previous.value.equals(value)) {
                this.onEvict(key, previous.value);
            }
        }
        this.trimToMaxWeight(this.maxWeight);
        return previous != null ? previous.value : null;
    }

    public int weigh(Object value) {
        return 1;
    }

    public final synchronized void trimToMaxWeight(long maxWeight) {
        while (this.currentWeight > maxWeight) {
            Map.Entry entry = (Map.Entry) this.lruMap.entrySet().iterator().next();
            // The pair's index field holds the weight that was stored with the value.
            this.currentWeight -= ((ObjectIntPair) entry.getValue()).index;
            Object key = entry.getKey();
            this.lruMap.remove(key);
            this.onEvict(key, ((ObjectIntPair) entry.getValue()).value);
        }
    }

    public void onEvict(Object key, Object value) {
    }

    public final synchronized Object get(Object obj) {
        obj = (ObjectIntPair) this.lruMap.get(obj);
        return obj != null ? ((ObjectIntPair) obj).value : null;
    }
}
