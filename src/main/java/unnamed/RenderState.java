package unnamed;

/**
 * One pass of a bottom-aligned placement over the visible danmaku (bottom first): it moves the
 * new item (request) up past every item it would overlap, starting from position value.
 * After the pass: countToSkip is how many items were walked, previousRequest the first of them,
 * pendingBufferToSkip the item the new one takes the place of, needMoreBuffers whether the new
 * item still overlaps one, value the top found for it.
 */
public final class RenderState extends SelectionBase {
    public final BaseRenderer renderer;

    public float value;
    public RenderContext context;
    public DanmakuItem request;

    public int countToSkip;
    public DanmakuItem previousRequest;
    public DanmakuItem pendingBufferToSkip;
    public boolean needMoreBuffers;

    public RenderState(BaseRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void reset() {
        countToSkip = 0;
        previousRequest = null;
        pendingBufferToSkip = null;
        needMoreBuffers = false;
    }

    @Override
    public int offer(DanmakuItem item) {
        if (renderer.finished) {
            return STOP;
        }
        countToSkip++;
        if (item == request) {
            // The item is visible already: it keeps its place.
            pendingBufferToSkip = null;
            needMoreBuffers = false;
            return STOP;
        }
        if (previousRequest == null) {
            previousRequest = item;
            // The lowest visible item isn't at the bottom edge: the bottom line is free.
            if (item.getProgress() != context.spanCount) {
                return STOP;
            }
        }
        // Moved up past the top of the display.
        if (value < 0) {
            pendingBufferToSkip = null;
            return STOP;
        }
        needMoreBuffers = TextSetter.tryAssign(context, item, request, request.duration, request.timer.timestamp);
        if (!needMoreBuffers) {
            // No overlap within the show window: the new item takes this one's line.
            pendingBufferToSkip = item;
            return STOP;
        }
        value = item.getStartY() - request.paintHeight;
        return CONTINUE;
    }
}
