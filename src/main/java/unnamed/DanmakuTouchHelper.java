package unnamed;

import android.graphics.RectF;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Touch state of a danmaku view: the view whose taps are hit-tested and the bounds of the item
 * last tested.
 */
public final class DanmakuTouchHelper {
    public final DanmakuView danmakuView;
    /**
     * One rect is reused for every hit test, so it holds only the last item's bounds.
     */
    public final RectF rect = new RectF();

    public DanmakuTouchHelper(DanmakuView danmakuView) {
        this.danmakuView = danmakuView;
    }
}
