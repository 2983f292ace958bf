package unnamed;

/**
 * A pass over the shown danmakus that collects into hits every item whose bounds hold the tap
 * point (x, y). Bounds run from (startX, startY) to (endX, startY + paintHeight).
 */
public final class FlingAction extends SelectionBase {
    public final DanmakuTouchHelper helper;
    public final float x;
    public final float y;
    public final DanmakuList hits;

    public FlingAction(DanmakuTouchHelper helper, float x, float y, DanmakuList hits) {
        this.helper = helper;
        this.x = x;
        this.y = y;
        this.hits = hits;
    }

    @Override
    public void reset() {
    }

    @Override
    public int offer(DanmakuItem item) {
        if (item != null) {
            // helper.rect is shared scratch space reused for each item, so passes must not run at
            // once on one helper.
            helper.rect.set(item.getStartX(), item.getStartY(), item.getEndX(), item.getStartY() + item.paintHeight);
            if (helper.rect.contains(x, y)) {
                hits.add(item);
            }
        }
        // Always continues, so every overlapping danmaku under the tap is collected, not just the
        // first.
        return CONTINUE;
    }
}
