package unnamed;

/**
 * Danmaku checks shared by the placements.
 */
public final class TextSetter {
    /** Types of danmaku (DanmakuItem.getCount()). */
    public static final int TYPE_SCROLL_RL = 1;
    /**
     * The values match TextPopup.type, which getCount returns.
     */
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;
    public static final int TYPE_SCROLL_LR = 6;

    private TextSetter() {
    }

    /**
     * Whether d2, shown after d1 of the same type, overlaps it within duration ms: fixed ones
     * always do while both are up; scrolling ones when d2 catches up with d1 at currTime or when
     * d1 leaves.
     */
    public static boolean tryAssign(RenderContext display, DanmakuItem d1, DanmakuItem d2, long duration, long currTime) {
        int type = d1.getCount();
        // Different types never overlap, and a pending d1 counts as no conflict.
        if (type != d2.getCount() || d1.isPending()) {
            return false;
        }
        long dTime = d2.time - d1.time;
        // d2 starting at or before d1 overlaps, whether or not either one is done.
        if (dTime <= 0) {
            return true;
        }
        // At least duration apart, or either one done, they can't meet. With duration 4000, d1 at
        // 1000 and d2 at 1500 go on to be checked.
        if (dTime >= duration || d1.isComplete() || d2.isComplete()) {
            return false;
        }
        if (type == TYPE_FIX_TOP || type == TYPE_FIX_BOTTOM) {
            return true;
        }
        // Scrolling items collide if d2 reaches d1 now, or by d1's end at d1.time + d1.duration.
        return hitAt(display, d1, d2, currTime) || hitAt(display, d1, d2, d1.time + d1.duration);
    }

    /** Whether the rectangles (left, top, right, bottom) of the two at time overlap horizontally. */
    private static boolean hitAt(RenderContext display, DanmakuItem d1, DanmakuItem d2, long time) {
        float[] r1 = d1.sample(display, time);
        float[] r2 = d2.sample(display, time);
        if (r1 == null || r2 == null) {
            return false;
        }
        int type = d1.getCount();
        if (type == TYPE_SCROLL_RL) {
            // Right to left: d2 trails d1 and overlaps once its left edge passes d1's right.
            return r2[0] < r1[2];
        }
        if (type == TYPE_SCROLL_LR) {
            return r2[2] > r1[0];
        }
        // Other types never count as a hit here.
        return false;
    }

    /** Gives the item its text. */
    public static void apply(TextPopup item, String text) {
        item.key = text;
        item.extraData = text;
    }
}
