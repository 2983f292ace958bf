package unnamed;

/**
 * When frames were released (media3 VideoFrameReleaseControl shape): the last render position, the
 * presentation time of the last released frame, the wall-clock time of the last render, the
 * first-frame state and the frame timing. Times are microseconds, -9223372036854775807 when unset.
 */
public final class FrameReleaseControl {
    public final TimingState timingState = new TimingState();
    public long renderTimeUs = -9223372036854775807L;
    public long inputTimeUs = -9223372036854775807L;
    public long lastRenderUs = -9223372036854775807L;
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
