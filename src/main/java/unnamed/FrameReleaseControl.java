package unnamed;

import androidx.media3.common.C;

/**
 * When frames were released (media3 VideoFrameReleaseControl shape): the last render position, the
 * presentation time of the last released frame, the wall-clock time of the last render, the
 * first-frame state and the frame timing. Times are microseconds, C.TIME_UNSET when unset.
 */
public final class FrameReleaseControl {
    public final TimingState timingState = new TimingState();
    /**
     * These times start as C.TIME_UNSET, so check them before doing arithmetic with them.
     */
    public long renderTimeUs = C.TIME_UNSET;
    public long inputTimeUs = C.TIME_UNSET;
    public long lastRenderUs = C.TIME_UNSET;
    /**
     * Starts at 0; setState stores any value unchecked.
     */
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
