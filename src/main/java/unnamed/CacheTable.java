package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.TrackOutput;

public final class CacheTable {
    public final TrackOutput clock;

    public int capacity;
    public long[] values;
    public int[] keys;
    public int hits;
    public final int indexMask;

    public final int bitmask;

    public int size;
    public final int timescale;

    public final long frameDurationUs;

    public int misses;
    public int resized;

    /**
     * Returns the entries around a time; an exact key match returns the same entry twice.
     */
    public final SeekMap.SeekPoints seekRange(long Millis) {
        int unitMillis, index,position;
        SeekPoint longPair;
        // Integer division, so frameDurationUs / timescale must be at least 1 or this throws
        // ArithmeticException. Example: 40000 / 1000 = 40, so 1000 becomes key 25.
        unitMillis = (int) (Millis / (this.frameDurationUs * 1 / this.timescale));
        index = Util.binarySearchFloor(this.keys, unitMillis, true, true);
        if(this.keys[index] == unitMillis) {
            longPair = entryAt(index);
            return new SeekMap.SeekPoints(longPair,longPair);
        }else{
            position = index + 1;
            longPair = entryAt(index);
            // Bounds the neighbour by the array length, so the last entry pairs with itself.
            if(position < this.values.length) {
                return new SeekMap.SeekPoints(longPair,entryAt(position));
            }else{
                return new SeekMap.SeekPoints(longPair,longPair);
            }
        }
    }
    public final SeekPoint entryAt(int index) {
        long millis,value;
        millis = this.keys[index];
        value = this.values[index];
        // Inverse of the key scaling in seekRange: key 25 with divisor 40 gives 1000.
        return new SeekPoint(this.frameDurationUs * 1 / this.timescale * millis, value);
    }
    public CacheTable(int timescale, int version, long frameDurationUs, int capacity, TrackOutput clock) {
        boolean conditionMet;
        conditionMet = version == 1 || version == 2;
        // Only versions 1 and 2 are accepted.
        StateChecks.requireValid(conditionMet);
        this.frameDurationUs = frameDurationUs;
        this.timescale = capacity;
        this.clock = clock;
        // type tag in the high bytes, the two ASCII digits of the first argument in the low bytes
        int factor = version == 2 ? 1667497984 : 1651965952;
        int calc1 = timescale / 10;
        // Example: 42 gives ('2' << 8) | '4' = 0x3234. Holds two digits only for values 0 to 99.
        int calc3 = (timescale % 10 + 48) << 8 | (calc1 + 48);
        this.bitmask = factor | calc3;
        // Version 1 has no mask, so every bit is kept.
        this.indexMask = version == 2 ? calc3 | 0x62640000 : -1;
        // Keys and values are parallel arrays; an index refers to the same entry in both.
        this.keys = new int[512];
        this.values = new long[512];
    }
}
