package unnamed;

import android.util.Pair;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.LongArrayQueue;
import androidx.media3.exoplayer.ExoPlaybackException;
import java.util.ArrayList;

/**
 * The owner a {@link VideoSink} feeds (media3 CompositingVideoSinkProvider shape): state 0 until
 * the input format is set and 1 after, the handler made from clockFactory on that thread, the
 * presentation times of frames waiting for release, the output surface and its size, the count of
 * flushes still to be handled on the handler's thread, and the frame release state.
 */
public final class VideoRenderer {
    public int state;
    public HandlerWrapper handler;
    public final Clock clockFactory;
    public final LongArrayQueue frameQueue = new LongArrayQueue();
    public Pair outputSurface;
    public int pendingCount;
    /** Actions waiting for the renderer; a flush drops them. */
    public final ArrayList<Runnable> actions = new ArrayList<>();
    public final FrameReleaseControl sink = new FrameReleaseControl();

    public VideoRenderer(Clock clockFactory) {
        this.clockFactory = clockFactory;
    }

    /**
     * Releases every queued frame due at positionUs, in order, and records the render position and
     * the wall-clock time of this render.
     */
    public void queueInputBuffer(long positionUs, long realtimeUs) throws ExoPlaybackException {
        // Only frames due by positionUs are released, oldest first; later ones stay queued. For
        // example, a queue of 10, 20, 30 at 25 releases 10 and 20.
        while (!frameQueue.isEmpty() && frameQueue.element() <= positionUs) {
            sink.inputTimeUs = frameQueue.remove();
            // One increment per frame removed, so frameIndex counts every released frame.
            sink.timingState.frameIndex++;
        }
        // Recorded even when no frame was due.
        sink.renderTimeUs = positionUs;
        sink.lastRenderUs = realtimeUs;
    }

    /**
     * Handles one flush on the handler's thread: the last pending one drops the queued frames; a
     * count below zero throws.
     */
    public void flushInternal() {
        // Only the flush that brings the count to 0 clears the queue. With two pending, the first
        // returns here.
        if (--pendingCount > 0) {
            return;
        }
        // Below zero means more flushes handled than were counted; the count goes into the
        // message.
        if (pendingCount < 0) {
            throw new IllegalStateException(String.valueOf(pendingCount));
        }
        frameQueue.clear();
    }
}
