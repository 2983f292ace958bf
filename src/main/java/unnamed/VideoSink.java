/*
 * Turns a VideoRenderer owner into sink operations: queuing input buffers, taking a new format,
 * switching the output surface, flushing, and resetting timing. The operations mostly read and
 * write the owner's fields (state, handler, frameQueue, outputSurface, sink), so this object and
 * its owner share that state. Errors from the owner are wrapped with the known input format and
 * rethrown unchecked through rethrow.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.util.HandlerWrapper;
import androidx.media3.common.util.LongArrayQueue;
import androidx.media3.common.util.Size;
import androidx.media3.exoplayer.ExoPlaybackException;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class VideoSink {
    public final int mode;
    /**
     * flush copies this list into a new one; nothing in this class adds to it.
     */
    public final ArrayList pendingActions;
    public final Context context;
    public long streamOffsetUs;
    public final VideoRenderer owner;
    public boolean flushPending;
    public Executor executor;
    public long positionUs;
    public long lastRenderUs;
    public long pendingStartUs;
    /**
     * Null until set; while it is null, flush returns at once and queueInputBuffer reports an
     * empty Format.
     */
    public androidx.media3.common.Format inputFormat;
    public androidx.media3.exoplayer.video.VideoSink.Listener outputSurface;

    public VideoSink(VideoRenderer owner, Context context) {
        this.owner = owner;
        this.context = context;
        // mode is 1 when FlagHolder.supportsMode accepts the context, otherwise 5, and it never
        // changes after construction.
        this.mode = FlagHolder.supportsMode(context) ? 1 : 5;
        this.pendingActions = new ArrayList();
        // C.TIME_UNSET marks a time that is unset.
        // resetState restores this value.
        this.pendingStartUs = C.TIME_UNSET;
        // The defaults are a no-op listener and an executor that runs tasks on the calling thread,
        // so neither field starts out null.
        this.outputSurface = androidx.media3.exoplayer.video.VideoSink.Listener.NO_OP;
        this.executor = MoreExecutors.directExecutor();
    }


    public final void queueInputBuffer(long presentationUs, long realtimeUs) {
        try {
            try {
                this.owner.queueInputBuffer(presentationUs, realtimeUs);
            } catch (ExoPlaybackException renderError) {
                // Only ExoPlaybackException is wrapped; it is paired with inputFormat, or with an
                // empty default Format when none is known yet.
                throw new MediaDecodeException(renderError, this.inputFormat == null ? new Format.Builder().build() : this.inputFormat);
            }
        } catch (Throwable error) {
            // rethrow passes the throwable on unchanged, including the MediaDecodeException built
            // above, so no throws clause is needed.
            throw rethrow(error);
        }
    }

    public final void setInputFormat(androidx.media3.common.Format format) {
        try {
            VideoRenderer renderer = this.owner;
            // A format is accepted only while the owner's state is 0; otherwise requireStateFlag
            // fails before anything is changed.
            StateChecks.requireStateFlag(renderer.state == 0);
            ColorInfo declaredInfo = format.colorInfo;
            // A missing or invalid colorInfo falls back to SDR BT.709 limited range.
            ColorInfo colorInfo = declaredInfo == null || !declaredInfo.isValid() ? ColorInfo.SDR_BT709_LIMITED : format.colorInfo;
            if (colorInfo.colorTransfer == 7 && FlagHolder.sdkInt < 34) {
                Object fallbackInfo = ColorInfo.SDR_BT709_LIMITED;
            }

            // Must run on a thread that has a Looper, because the owner's new handler is created
            // on it.
            Looper looper = Looper.myLooper();
            StateChecks.requireNonNullState(looper);
            renderer.handler = renderer.clockFactory.createHandler(looper, null);

            try {
                LongArrayQueue frameQueue = renderer.frameQueue;
                ImmutableList emptyList = ImmutableList.of();
                // Queued frame times are dropped; a RuntimeException here is rethrown wrapped with
                // the incoming format.
                frameQueue.clear();
                Pair surfacePair = renderer.outputSurface;
                if (surfacePair != null) {
                    Surface surface = (Surface) surfacePair.first;
                    int id = ((Size) surfacePair.second).getWidth();
                }
            } catch (RuntimeException queueError) {
                throw new MediaDecodeException(queueError, format);
            }
            throw null;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public final void setOutputSurface(Surface value, Size spec) {
        Pair current = this.owner.outputSurface;
        // The same surface with the same size is a no-op: setting (s, 1920x1080) twice leaves the
        // pair untouched, while (s, 1280x720) replaces it.
        if (current != null && ((Surface)current.first).equals(value) && ((Size)this.owner.outputSurface.second).equals(spec)) {
            return;
        } else {
            this.owner.outputSurface = Pair.create(value, spec);
            int id = spec.getWidth();
        }
    }


    public final void flush() {
        // With no input format there is nothing to flush.
        if (this.inputFormat == null) {
            return;
        }

        // Works on a copy, so pendingActions itself is left as it is.
        ArrayList pending = new ArrayList();
        pending.addAll(this.pendingActions);
        androidx.media3.common.Format format = this.inputFormat;
        StateChecks.requireNonNullState(null);
        ColorInfo colorInfo = format.colorInfo;
        if (colorInfo == null || !colorInfo.isValid()) {
            ColorInfo fallbackInfo = ColorInfo.SDR_BT709_LIMITED;
        }

        int width = format.width;
        // Width and height must both be positive; a format with width 0 fails with "width must be
        // positive, but is: 0".
        StateChecks.requireArgument("width must be positive, but is: " + width, width > 0);
        int height = format.height;
        StateChecks.requireArgument("height must be positive, but is: " + height, height > 0);
        throw null;
    }

    public final void resetState(boolean restartTiming) {
        // Clears the pending flush flag and start time whatever the owner's state.
        this.flushPending = false;
        this.pendingStartUs = C.TIME_UNSET;
        VideoRenderer deps = this.owner;
        // A flush is scheduled only when the owner's state is 1: pendingCount goes up, queued
        // actions are dropped, and flushInternal is posted to the owner's handler, which must
        // already exist.
        if (deps.state == 1) {
            ++deps.pendingCount;
            deps.actions.clear();
            HandlerWrapper handler = deps.handler;
            StateChecks.requireNonNullState(handler);
            // flushInternal runs later on the handler's thread, not within this call.
            handler.post(deps::flushInternal);
        }

        // restartTiming also rewinds frame release timing: base time 0, frame and sample indices
        // -1, render, input and last-render times unset, and the sink back in state 1.
        if (restartTiming) {
            FrameReleaseControl sink = deps.sink;
            TimingState timing = sink.timingState;
            timing.baseTimeUs = 0L;
            timing.frameIndex = -1L;
            timing.lastSampleIndex = -1L;
            sink.renderTimeUs = C.TIME_UNSET;
            sink.inputTimeUs = C.TIME_UNSET;
            sink.setState(1);
            sink.lastRenderUs = C.TIME_UNSET;
        }
    }


    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T)thrown;
    }
}
