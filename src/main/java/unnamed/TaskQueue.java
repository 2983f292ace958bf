package unnamed;

import android.os.Handler;

import androidx.media3.common.C;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * An RTSP media period (media3 RtspMediaPeriod): its track entries, errors and pending seeks, read
 * and written by its loader listener (ActionBridge). Loading and seeking are the subclass's.
 */
public abstract class TaskQueue extends ActionHandler {
    /** Told that the session's timing is known (run) and that the server can't seek (cancel). */
    public interface Owner {
        void run(ResultCallback callback);

        void cancel();
    }

    public Owner owner;
    /** Makes the RTP data channel of each entry (RtpDataChannel factory). */
    public Object config;
    public final List<Entry> entries = new ArrayList<>();
    /** The load infos of the selected tracks. */
    public final List<Holder> selected = new ArrayList<>();
    public Handler view;
    public RtspSession slot;
    /** Whether preparation finished. */
    public boolean finished;
    public IOException error;
    public RtspIoException pendingResult;
    public int retryCount;
    /** Whether RTP goes over the RTSP TCP connection. */
    public boolean paused;
    /** Whether a position discontinuity is to be reported. */
    public boolean completed;
    /**
     * These three positions are in microseconds, and C.TIME_UNSET means none.
     */
    long pendingSeekUs = C.TIME_UNSET;
    long requestedSeekUs = C.TIME_UNSET;
    long tcpRetrySeekUs = C.TIME_UNSET;

    /**
     * The owner, which is told about timing and about seeking being unavailable.
     */
    public static Owner get(TaskQueue queue) {
        return queue.owner;
    }

    /**
     * This returns the selected tracks' load infos, not entries.
     */
    public static List<Holder> entriesOf(TaskQueue queue) {
        return queue.selected;
    }

    /** Whether a seek waits for the server's answer. */
    public static boolean hasJobs(TaskQueue queue) {
        // A seek counts as pending while pendingSeekUs is set.
        return queue.pendingSeekUs != C.TIME_UNSET;
    }

    /**
     * Gives pendingSeekUs, or C.TIME_UNSET when no seek waits.
     */
    public static long getSize(TaskQueue queue) {
        return queue.pendingSeekUs;
    }

    /**
     * Gives requestedSeekUs, or C.TIME_UNSET when none is set.
     */
    public static long getProgress(TaskQueue queue) {
        return queue.requestedSeekUs;
    }

    /** The position to seek to once playback restarted over TCP. */
    public static long pendingState(TaskQueue queue) {
        return queue.tcpRetrySeekUs;
    }

    public static void detach(TaskQueue queue) {
        // Clears the pending seek, so hasJobs turns false.
        queue.pendingSeekUs = C.TIME_UNSET;
    }

    public static void reportDone(TaskQueue queue) {
        // Clears requestedSeekUs.
        queue.requestedSeekUs = C.TIME_UNSET;
    }

    public static void stopAll(TaskQueue queue) {
        // Clears the position kept for the TCP restart.
        queue.tcpRetrySeekUs = C.TIME_UNSET;
    }

    public static void restartLoading(TaskQueue queue) {
        // Calls retryOverTcp from the static helpers, like the field accessors above.
        queue.retryOverTcp();
    }

    /** The position up to which every track is loaded, in microseconds. */
    public abstract long getLoaded();

    public abstract void seekTo(long positionUs);

    /** Plays again with RTP carried over the RTSP TCP connection. */
    protected abstract void retryOverTcp();

    /** Starts loading the entry's track. */
    protected abstract void startLoading(Entry entry);

    /** Stops loading the entry's track. */
    protected abstract void cancelLoading(Entry entry);
}
