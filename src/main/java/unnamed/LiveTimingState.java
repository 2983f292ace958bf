package unnamed;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.metadata.icy.IcyHeaders;

/**
 * Timing of a progressive stream once its seek map is known (media3 ProgressiveMediaPeriod shape).
 */
public abstract class LiveTimingState {
    public IcyHeaders icyHeaders;
    public SeekMap timestampAdjuster;
    public long startPositionUs;
    public boolean seekPending;
    public boolean positionUnset;
    public int interval;
    /** True once prepared: then the timeline is told of the new timing. */
    public boolean enabled;
    /**
     * timeline hears the duration, seekability and liveness once enabled is true.
     */
    public TimelineListener timeline;

    public interface TimelineListener {
        /**
         * durationUs is in microseconds.
         */
        void update(long durationUs, boolean isSeekable, boolean isLive);
    }

    /** Finishes preparation with the timing now known. */
    public abstract void resetTiming();
}
