// Stands in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (the bullet-comment
// view; library not served here). Only the members the app calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import unnamed.DanmakuItem;
import unnamed.DanmakuList;

public class DanmakuView extends View {
    /** The draw handler (DrawHandler in the library); null until the view is prepared. */
    public volatile Handler handler;
    /** How often a resume has been retried while the view was not shown. */
    public int resumeTryCount;

    public DanmakuView(Context context) {
        super(context);
    }

    /** Whether the draw handler is there. */
    public boolean isPrepared() {
        return handler != null;
    }

    /** Starts the draw handler on the main looper. */
    public void prepare() {
        if (handler == null) handler = new Handler(android.os.Looper.getMainLooper());
    }

    /** Called back when a shown danmaku is tapped (the library's IDanmakuView.OnDanmakuClickListener). */
    public interface OnDanmakuClickListener {
    }

    public OnDanmakuClickListener onDanmakuClickListener;
    /** The danmakus loaded into the view. */
    public final DanmakuList danmakus = new DanmakuList(0);

    public OnDanmakuClickListener getOnDanmakuClickListener() {
        return onDanmakuClickListener;
    }

    /** The loaded danmakus whose show window holds their timer's time now. */
    public DanmakuList getCurrentVisibleDanmakus() {
        DanmakuList visible = new DanmakuList(0);
        synchronized (danmakus) {
            for (Object item : danmakus.items) {
                if (!((DanmakuItem) item).isPending()) {
                    visible.add((DanmakuItem) item);
                }
            }
        }
        return visible;
    }
}
