package unnamed;

import androidx.media3.common.C;

/**
 * Timeline state of an RTSP media source (media3 RtspMediaSource role): duration in microseconds,
 * whether it can seek, whether its end is unknown (live), and whether the timing is still a
 * placeholder. notifyChanged publishes the state as the source's timeline.
 */
public abstract class MediaInfoState {
    /**
     * Stays TIME_UNSET until a duration is known.
     */
    public long duration = C.TIME_UNSET;
    public boolean seekable;
    public boolean unknownDuration;
    /**
     * True from the start, so timing counts as a placeholder until it is cleared.
     */
    public boolean pendingUpdate = true;

    public abstract void notifyChanged();
}
