/*
 * Builds start and end seek points for a position by looking it up in the sorted keys array, whose
 * values array pairs each key with a value at the same index. minKey, maxKey and size are stored
 * as given rather than worked out from the arrays.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

/**
 * Read-only table backed by two parallel {@code long} arrays.
 * @see LongRangeTable
 */
public final class SortedLongRangeTable implements LongRangeTable {
    public final long[] keys;

    public final long[] values;

    public final int size;

    public final long minKey;

    public final long maxKey;

    public SortedLongRangeTable(long[] keys, long[] values, long minKey, long maxKey, int size) {
        this.keys = keys;
        this.values = values;
        this.minKey = minKey;
        this.maxKey = maxKey;
        this.size = size;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public long getMaxKey() {
        return maxKey;
    }

    @Override
    public long getMinKey() {
        return minKey;
    }

    @Override
    public long floorKey(long key) {
        // Binary-searches values, not keys, for the last entry at or below key, and returns the
        // key at that index, so it maps a value back to its key.
        return keys[Util.binarySearchFloor(values, key, true, true)];
    }

    @Override
    public SeekMap.SeekPoints rangeAt(long key) {
        long[] keys = this.keys;
        // With inclusive and stay-in-bounds set, idx is the last key at or below key, or 0 when
        // key is below them all. With keys {0, 100, 200}: 150 gives the pair (100, 200); 100 or
        // 250 gives one point twice, (100, 100) or (200, 200).
        int idx = Util.binarySearchFloor(keys, key, true, true);
        long firstKey = keys[idx];
        SeekPoint first = new SeekPoint(firstKey, this.values[idx]);
        if (firstKey < key && idx != keys.length - 1) {
            return new SeekMap.SeekPoints(first, new SeekPoint(keys[idx + 1], this.values[idx + 1]));
        }
        return new SeekMap.SeekPoints(first, first);
    }

    @Override
    public int getSize() {
        return size;
    }
}
