package unnamed;

import androidx.media3.exoplayer.source.SampleStream;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.SeekParameters;

/**
 * A timed media source that TimeOffsetWrapper wraps (media3 MediaPeriod shape): it is attached to
 * a parent, exposes its track groups, takes track selections and answers position queries, all
 * in its own time base.
 */
public interface PeriodSource {
    /** Attaches to the parent that gets its callbacks, preparing from position time. */
    void prepare(ParentSchedule parent, long time);

    /** Throws a pending preparation error, if any. */
    void maybeThrowPrepareError();

    /** The track groups it exposes. */
    TrackGroupArray getTrackGroups();

    /** Applies the track selections and fills in the sample streams; returns the position. */
    long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long time);

    /** Discards buffered media up to time. */
    void discardBuffer(long time, boolean toKeyframe);

    /** A pending discontinuity position, or C.TIME_UNSET (-9223372036854775807). */
    long readDiscontinuity();

    /** Seeks to time; returns the position actually reached. */
    long seekToUs(long time);

    /** The position a seek to time will reach under the given parameters. */
    long getAdjustedSeekPositionUs(long time, SeekParameters seekParameters);

    /** The buffered position, or Long.MIN_VALUE at the end of the source. */
    long getBufferedPositionUs();

    /** The next load position, or Long.MIN_VALUE when loading has finished. */
    long getNextLoadPositionUs();

    /** Asks to continue loading; returns whether it did. */
    boolean continueLoading(Token request);

    /**
     * Whether a load is in progress right now.
     */
    boolean isLoading();

    /** Re-evaluates the buffer at position time. */
    void reevaluateBuffer(long time);
}
