/*
 * Seek map over chunks described by parallel arrays indexed by chunk: byte size, byte offset,
 * duration and start time in microseconds. The total duration is the last chunk's start time plus
 * its duration. A seek finds the last chunk starting at or before the requested time. It returns
 * that chunk, plus the next chunk when the time falls strictly inside a chunk that is not the
 * last.
 */
package unnamed;

import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {

    public final int[] sizes;
    public final long[] offsets;
    public final long[] durationsUs;

    public final long[] timesUs;
    public final int length;
    public final long totalDurationUs;

    /**
     * All four arrays must have the same length and timesUs must be ascending for the binary
     * search. Example: times {0, 1000, 2000} with durations of 1000 each give a total of 3000.
     */
    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        this.length = sizes.length;
        if (length > 0) {
            totalDurationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            totalDurationUs = 0;
        }
    }

    @Override
    public final String toString() {
        return "ChunkIndex("
                + "length="
                + length
                + ", sizes="
                + Arrays.toString(sizes)
                + ", offsets="
                + Arrays.toString(offsets)
                + ", timeUs="
                + Arrays.toString(timesUs)
                + ", durationsUs="
                + Arrays.toString(durationsUs)
                + ")";
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return totalDurationUs;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Gives the index of the greatest start time not above timeUs, or 0 when every start time
        // is later.
        int chunkIndex = Util.binarySearchFloor(timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(timesUs[chunkIndex], offsets[chunkIndex]);
        // Example with times {0, 1000, 2000}: a request for 1000 matches exactly and returns chunk
        // 1 twice. A request for 1500 returns chunk 1 and chunk 2 as the surrounding pair.
        if (timesUs[chunkIndex] >= timeUs || chunkIndex == length - 1) {
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        } else {
            SeekPoint nextSeekPoint = new SeekPoint(timesUs[chunkIndex + 1], offsets[chunkIndex + 1]);
            return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
        }
    }
}
