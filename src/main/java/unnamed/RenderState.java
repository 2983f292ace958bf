package unnamed;

/**
 * One pass of a bottom-aligned placement over the visible danmaku (bottom first): it moves the
 * new item (newItem) up past every item it would overlap, starting from position topPos.
 * After the pass: lines is how many items were walked, firstItem the first of them,
 * itemToReplace the item the new one takes the place of, willHit whether the new
 * item still overlaps one, topPos the top found for it.
 */
public final class RenderState extends SelectionBase {
    public final BaseRenderer renderer;

    public float topPos;
    public RenderContext display;
    public DanmakuItem newItem;

    public int lines;
    public DanmakuItem firstItem;
    public DanmakuItem itemToReplace;
    public boolean willHit;

    public RenderState(BaseRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void reset() {
        // Only the per-pass results are cleared; topPos, display and newItem are set separately.
        lines = 0;
        firstItem = null;
        itemToReplace = null;
        willHit = false;
    }

    @Override
    public int offer(DanmakuItem item) {
        // A finished renderer ends the pass at once and leaves the results as they stand.
        if (renderer.finished) {
            return STOP;
        }
        // Counted before any check, so the item that stops the pass is included.
        lines++;
        if (item == newItem) {
            // The item is visible already: it keeps its place.
            itemToReplace = null;
            willHit = false;
            return STOP;
        }
        if (firstItem == null) {
            firstItem = item;
            // The lowest visible item isn't at the bottom edge: the bottom line is free.
            if (item.getProgress() != display.spanCount) {
                return STOP;
            }
        }
        // Moved up past the top of the display.
        if (topPos < 0) {
            itemToReplace = null;
            return STOP;
        }
        // Overlap is checked over the new item's show duration, starting at its timer's timestamp.
        willHit = TextSetter.tryAssign(display, item, newItem, newItem.duration, newItem.timer.timestamp);
        if (!willHit) {
            // No overlap within the show window: the new item takes this one's line.
            itemToReplace = item;
            return STOP;
        }
        // The new item goes just above this one: a top at 600 with a paint height of 40 gives 560.
        topPos = item.getStartY() - newItem.paintHeight;
        return CONTINUE;
    }
}
