package unnamed;

/**
 * Ramp of an edge auto-scroll (AutoScrollHelper's clamped scroller): times in animation-clock ms,
 * the value at which the ramp-down starts, the ramp durations and the target velocity (px per ms).
 */
public final class AutoScroller {
    public long startTime;
    /** When the ramp-down started; -1 while still scrolling. */
    public long endTime = -1;
    public long lastTime;
    public float velocity;
    public int rampUp;
    /** Ramp-down duration; scrolling ends this long after endTime. */
    public int timeout;
    public float scale;

    /** Ramp value at time now: 0 to 0.5 over rampUp, then from (1 - velocity) to 1 over timeout. */
    public float interpolate(long now) {
        if (now < startTime) {
            return 0.0f;
        }
        if (endTime < 0 || now < endTime) {
            // Ramp-up: reaches 0.5 after rampUp ms and then stays there until endTime.
            return 0.5f * clamp((now - startTime) / (float) rampUp);
        }
        // Ramp-down example: velocity 0.5 gives 0.5 at endTime, rising to 1 once timeout ms have
        // passed.
        return (1.0f - velocity) + velocity * clamp((now - endTime) / (float) timeout);
    }

    private static float clamp(float value) {
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }
}
