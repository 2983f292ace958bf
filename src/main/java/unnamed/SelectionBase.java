package unnamed;

/**
 * One pass over a danmaku list (DanmakuList.forEach): reset before the first item, then offer
 * each item in the list's order until offer returns 1.
 */
public abstract class SelectionBase {
    /** offer's answer to go on with the next item. */
    public static final int CONTINUE = 0;
    /** offer's answer to end the pass. */
    public static final int STOP = 1;

    /**
     * Called once before the first offer of each pass.
     */
    public abstract void reset();

    /**
     * Returns CONTINUE for the next item or STOP to end the pass.
     */
    public abstract int offer(DanmakuItem item);
}
