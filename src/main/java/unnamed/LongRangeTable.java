package unnamed;

import androidx.media3.extractor.SeekMap;

/**
 * A table from keys (times) to values (byte positions) that answers seeks: the pair of entries
 * around a key, and the key of the entry at or before a value.
 */
public interface LongRangeTable {
    boolean isValid();

    /**
     * The largest key, which is the latest time a seek can land on.
     */
    long getMaxKey();

    long getMinKey();

    /** The key of the last entry whose value is at or before the given value. */
    long floorKey(long value);

    /** The entry at or before the key, and the one after it when the key falls between them. */
    SeekMap.SeekPoints rangeAt(long key);

    /**
     * The number of key/value entries in the table.
     */
    int getSize();
}
