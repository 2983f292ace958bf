/*
 * Holds the state for pacing video frames: two small synchronized queues, a ring of long values,
 * the current and pending VideoSize, and a deadline. The constructor sizes the ring to a power of
 * two so a mask can wrap its indices. flush() empties the ring and clears the deadline. It then
 * trims the write queue to its newest entry and either moves the newest queued size into pending
 * or drops queued sizes. takeBlocking is the helper both queues use to discard older entries.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.video.VideoFrameReleaseControl;

public final class BlockingRingBuffer {
    public final Source source;
    public final FrameSink target;
    public final VideoFrameReleaseControl.FrameReleaseInfo listener;
    public final SynchronizedQueue readBuffer;
    public final SynchronizedQueue writeBuffer;
    public final LongArrayBuffer ring;
    public VideoSize currentNode;
    public VideoSize pending;
    public long deadline;
    public long lastTime;

    public BlockingRingBuffer(Source source, FrameSink sink) {
        this.source = source;
        target = sink;
        listener = new VideoFrameReleaseControl.FrameReleaseInfo();
        readBuffer = new SynchronizedQueue(5, false);
        writeBuffer = new SynchronizedQueue(5, false);
        int capacity = 16;
        LongArrayBuffer buffer = new LongArrayBuffer(0);
        // round the capacity up to a power of two
        if (Integer.bitCount(capacity) != 1) {
            // 16 already has one set bit and stays 16; a value such as 20 becomes
            // highestOneBit(19) = 16, shifted to 32.
            capacity = Integer.highestOneBit(capacity - 1) << 1;
        }
        buffer.head = 0;
        buffer.size = 0;
        buffer.data = new long[capacity];
        // With a power-of-two length, index & mask wraps like a modulo; for 16 the mask is 15.
        buffer.mask = capacity - 1;
        ring = buffer;
        currentNode = VideoSize.UNKNOWN;
        // C.TIME_UNSET is used here as the "no deadline" sentinel. flush() restores the same
        // value.
        deadline = C.TIME_UNSET;
    }

    // drops all but the newest entry and returns it
    public static Object takeBlocking(SynchronizedQueue queue) {
        boolean nonEmpty;
        synchronized (queue) {
            nonEmpty = queue.count > 0;
        }
        // Fails with IllegalStateException when the queue is empty, so callers check the count
        // first.
        Assertions.checkState(nonEmpty);
        while (queue.size() > 1) {
            queue.pollFirst();
        }
        Object item = queue.pollFirst();
        // Throws NullPointerException if the newest entry was null.
        item.getClass();
        return item;
    }

    public final void flush() {
        LongArrayBuffer buffer = ring;
        buffer.head = 0;
        buffer.size = 0;
        deadline = C.TIME_UNSET;
        SynchronizedQueue writeBuffer = this.writeBuffer;
        int count;
        synchronized (writeBuffer) {
            count = writeBuffer.count;
        }
        if (count > 0) {
            // The newest write entry is kept and re-added under key 0.
            writeBuffer.add(0L, (Long) takeBlocking(writeBuffer));
        }
        VideoSize node = pending;
        SynchronizedQueue readBuffer = this.readBuffer;
        // A size already pending wins and queued sizes are discarded; otherwise the newest queued
        // size becomes pending.
        if (node == null) {
            if (readBuffer.size() > 0) {
                pending = (VideoSize) takeBlocking(readBuffer);
            }
        } else {
            readBuffer.clear();
        }
    }
}
