/*
 * Maps a requested time to seek points using two parallel arrays: keys holds sorted frame indices
 * and values holds the matching positions. seekRange turns a time into a frame index,
 * binary-searches keys, and builds the points through entryAt, which turns an index back into a
 * time. The constructor accepts only track types 1 and 2 and packs the stream number into two
 * chunk identifiers.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.TrackOutput;

public final class CacheTable {
    public final TrackOutput trackOutput;

    public int capacity;
    public long[] values;
    /**
     * Sorted frame indices searched by seekRange; the same slot in values holds the position given
     * as each SeekPoint's second argument.
     */
    public int[] keys;
    public int hits;
    public final int alternativeChunkId;

    public final int chunkId;

    public int size;
    public final int timescale;

    public final long frameDurationUs;

    public int misses;
    public int resized;

    public final SeekMap.SeekPoints seekRange(long timeUs) {
        int frameIndex, index,position;
        SeekPoint seekPoint;
        // The frame period is frameDurationUs / timescale in integer arithmetic; for example,
        // 1,000,000 and 25 give 40,000, so a time of 100,000 maps to frame 2.
        frameIndex = (int) (timeUs / (this.frameDurationUs * 1 / this.timescale));
        // The floor search returns the last key not above frameIndex, or 0 when every key is
        // larger, so keys[index] stays in bounds.
        index = Util.binarySearchFloor(this.keys, frameIndex, true, true);
        if(this.keys[index] == frameIndex) {
            seekPoint = entryAt(index);
            return new SeekMap.SeekPoints(seekPoint,seekPoint);
        }else{
            position = index + 1;
            seekPoint = entryAt(index);
            // When a following slot exists, the time lies between two points; otherwise the floor
            // point is returned as both bounds.
            if(position < this.values.length) {
                return new SeekMap.SeekPoints(seekPoint,entryAt(position));
            }else{
                return new SeekMap.SeekPoints(seekPoint,seekPoint);
            }
        }
    }
    public final SeekPoint entryAt(int index) {
        long frameIndex,value;
        frameIndex = this.keys[index];
        value = this.values[index];
        return new SeekPoint(this.frameDurationUs * 1 / this.timescale * frameIndex, value);
    }
    public CacheTable(int streamId, int trackType, long frameDurationUs, int timescale, TrackOutput trackOutput) {
        boolean conditionMet;
        conditionMet = trackType == 1 || trackType == 2;
        // Only types 1 and 2 are accepted.
        StateChecks.requireValid(conditionMet);
        this.frameDurationUs = frameDurationUs;
        this.timescale = timescale;
        this.trackOutput = trackOutput;
        // type tag in the high bytes, the two ASCII digits of the first argument in the low bytes
        int chunkType = trackType == 2 ? 1667497984 : 1651965952;
        int tens = streamId / 10;
        // For streamId 12 this is ('2' << 8) | '1', that is 50 << 8 | 49 = 12849.
        int digits = (streamId % 10 + 48) << 8 | (tens + 48);
        this.chunkId = chunkType | digits;
        // Type 1 has no mask, so every bit is kept.
        this.alternativeChunkId = trackType == 2 ? digits | 0x62640000 : -1;
        this.keys = new int[512];
        this.values = new long[512];
    }
}
