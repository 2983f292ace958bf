package unnamed;

/**
 * Places danmaku of one kind on the display, keeping the items already visible so a new one can
 * be put where it doesn't overlap them. finished is set by flush to cancel a pass under way.
 */
public abstract class BaseRenderer {
    /** The kind of placement (the merged class's id for it). */
    public final int kind;
    public boolean finished;

    /**
     * Only kind is kept; the byte argument is not stored.
     */
    protected BaseRenderer(int kind, byte unused) {
        this.kind = kind;
    }

    /** Finds a place for item among the visible ones and lays it out there unless verifier objects. */
    public abstract void place(DanmakuItem item, RenderContext display, LayoutVerifier verifier);

    /** Whether a place at position leaves the display (so the visible items are dropped). */
    public abstract boolean isOutOfVerticalEdge(DanmakuItem item, RenderContext display, float position, DanmakuItem first);

    /** Drops the visible items and cancels a pass under way. */
    public abstract void flush();
}
