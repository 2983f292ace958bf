package unnamed;

/**
 * One danmaku (bullet comment): its text, its show window (time, duration in ms) on the timer's
 * clock, and the filter bits set on it. Subclasses place and draw it.
 */
public abstract class DanmakuItem {
    /** The text; items with equal text are duplicates of each other. */
    public Object key;
    /** Bits set by the filters that held the item back (4: drawn too late, 128: duplicate). */
    public int flags;
    public long time;
    public long duration;
    public TimeTracker timer;
    /** Height in pixels of the item as drawn (set when it is measured). */
    public float paintHeight;

    /** Whether the timer's time is outside the show window (always, without a timer). */
    public boolean isPending() {
        if (timer == null) {
            return true;
        }
        // Example: time 1000, duration 3000 and timestamp 2500 give 1500 shown, which is inside
        // the window.
        long shown = timer.timestamp - time;
        // Both ends are excluded. At exactly time, or time + duration, the item counts as pending.
        return shown <= 0 || shown >= duration;
    }

    /** Whether the show window has passed (always, without a timer). */
    public boolean isComplete() {
        // Unlike isPending, a timestamp before time does not count as complete.
        return timer == null || timer.timestamp - time >= duration;
    }

    public abstract float getStartX();

    public abstract float getStartY();

    public abstract float getEndX();

    public abstract int getCount();

    public abstract boolean isFinished();

    public abstract void setValue(RenderContext display, float value);

    public abstract float[] sample(RenderContext display, long time);

    public abstract float getProgress();
}
