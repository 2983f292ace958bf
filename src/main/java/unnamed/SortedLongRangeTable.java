package unnamed;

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
        return keys[ArrayUtil.binarySearch(values, key, true)];
    }

    @Override
    public Range rangeAt(long key) {
        long[] keys = this.keys;
        int idx = ArrayUtil.binarySearch(keys, key, true);
        long firstKey = keys[idx];
        LongPair first = new LongPair(firstKey, this.values[idx]);
        if (firstKey < key && idx != keys.length - 1) {
            return new Range(first, new LongPair(keys[idx + 1], this.values[idx + 1]));
        }
        return new Range(first, first);
    }

    @Override
    public int getSize() {
        return size;
    }
}
