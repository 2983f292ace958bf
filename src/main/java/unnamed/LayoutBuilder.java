package unnamed;

/**
 * Makes danmaku for a viewport: keeps the viewport (width, height, size factor), the time a
 * scrolling item takes to cross it, the longest durations of the scrolling, fixed and special
 * items made (adapter, listener, callback) and, from all these, timeoutMillis, the longest time
 * any item stays on screen.
 */
public class LayoutBuilder {
    /** Reference viewport width that a scroll takes COMMON_DURATION to cross. */
    public static final float REFERENCE_WIDTH = 682;
    public static final long COMMON_DURATION = 3800;
    public static final long MIN_DURATION = 4000;
    public static final long MAX_DURATION = 9000;

    public int width;
    public int height;
    public float sizeFactor;
    public long scrollDuration = MIN_DURATION;
    public TimeStamp adapter;
    public TimeStamp listener;
    public TimeStamp callback;
    /**
     * Only reset updates this; configure does not call it.
     */
    public long timeoutMillis = MIN_DURATION;

    /** Sets the viewport; a new one changes the scroll duration, kept within 4000..9000 ms. */
    public void configure(int width, int height, float sizeFactor) {
        // An unchanged viewport leaves the scroll duration as it is.
        if (this.width == width && this.height == height && this.sizeFactor == sizeFactor) {
            return;
        }
        // Width 682 at factor 1 gives 3800, raised to 4000; width 1364 gives 7600; width 1920
        // gives about 10697, cut to 9000.
        long duration = (long) (COMMON_DURATION * (sizeFactor * width / REFERENCE_WIDTH));
        scrollDuration = Math.max(MIN_DURATION, Math.min(MAX_DURATION, duration));
        this.width = width;
        this.height = height;
        this.sizeFactor = sizeFactor;
    }

    /** Recomputes timeoutMillis from the durations known now. */
    public void reset() {
        // COMMON_DURATION is the floor, and a null item duration is skipped.
        long max = Math.max(COMMON_DURATION, scrollDuration);
        if (adapter != null) {
            max = Math.max(max, adapter.value);
        }
        if (listener != null) {
            max = Math.max(max, listener.value);
        }
        if (callback != null) {
            max = Math.max(max, callback.value);
        }
        timeoutMillis = max;
    }

    /** A new item of the type, shown for the scroll duration (scrolling types) or 3800 ms (others). */
    public TextPopup create(int type, ThrottleConfig config) {
        TextPopup item = type == 7 ? new ScrollRequest() : new TextPopup(type);
        // Only the two scrolling directions follow the viewport; every other type shows for
        // COMMON_DURATION.
        item.duration = type == TextSetter.TYPE_SCROLL_RL || type == TextSetter.TYPE_SCROLL_LR ? scrollDuration : COMMON_DURATION;
        return item;
    }

    /** Sets how long a special item shows; the stand-in view draws it without its fade (alphaFrom to alphaTo). */
    public void configure(TextPopup item, int alphaFrom, int alphaTo, long duration) {
        item.duration = duration;
    }
}
