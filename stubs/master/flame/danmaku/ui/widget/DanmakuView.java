// Stands in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (the bullet-comment
// view; library not served here). Only the members the app calls; it draws the danmakus it is given
// as plain text at their times (scrolling ones move across, fixed ones sit at the top or bottom).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DanmakuItem;
import unnamed.DanmakuList;
import unnamed.LayoutStateHolder;
import unnamed.RenderContext;
import unnamed.TextPopup;
import unnamed.ThrottleConfig;

public class DanmakuView extends View {
    /** The draw handler (DrawHandler in the library); null until the view is prepared. Message 1: seek to the Long position; 3: resume. */
    public volatile Handler handler;
    /** How often a resume has been retried while the view was not shown. */
    public int resumeTryCount;
    /** The settings and the clock of the loaded danmakus. */
    public ThrottleConfig config = new ThrottleConfig();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean started;
    private long basePosition;
    private long baseUptime;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the draw handler is there. */
    public boolean isPrepared() {
        return handler != null;
    }

    /** Starts the draw handler on the main looper. */
    public void prepare() {
        if (handler == null) handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) seekTo((Long) msg.obj);
            else if (msg.what == 3) resume();
            return true;
        });
    }

    /** Loads the parser's danmakus with the settings, the clock at 0 and paused. */
    public void prepare(LayoutStateHolder parser, ThrottleConfig config) {
        this.config = config;
        parser.container = config;
        RenderContext display = new RenderContext();
        display.itemCount = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        display.spanCount = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        display.scale = getResources().getDisplayMetrics().density;
        parser.bind(display);
        synchronized (danmakus) {
            danmakus.clear();
            for (Object item : parser.resolve().items) if (item != null) danmakus.add((DanmakuItem) item);
        }
        started = false;
        basePosition = 0;
        prepare();
        applyConfig();
    }

    /** Takes the settings again: scrolling danmakus cross in the builder's scroll time times the speed factor. */
    public void applyConfig() {
        synchronized (danmakus) {
            for (Object item : danmakus.items) {
                int type = ((DanmakuItem) item).getCount();
                if (type == 1 || type == 6) ((DanmakuItem) item).duration = (long) (config.builder.scrollDuration * config.speed);
            }
        }
        invalidate();
    }

    public void seekTo(Long position) {
        basePosition = position;
        baseUptime = SystemClock.uptimeMillis();
        config.timer.timestamp = position;
        invalidate();
    }

    public void start() {
        resume();
    }

    public void resume() {
        if (!started) baseUptime = SystemClock.uptimeMillis();
        started = true;
        invalidate();
    }

    public void pause() {
        basePosition = currentTime();
        started = false;
    }

    /**
     * Here show and hide switch the view's visibility. The library's show and hide only turn the
     * danmaku drawing on and off and leave the view visible.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void release() {
        started = false;
        synchronized (danmakus) {
            danmakus.clear();
        }
        invalidate();
    }

    /** The clock now: the last position, plus the time since while started. */
    public long currentTime() {
        long now = started ? basePosition + SystemClock.uptimeMillis() - baseUptime : basePosition;
        config.timer.timestamp = now;
        return now;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        currentTime();
        paint.setAlpha((int) (config.alpha * 255));
        int lines = Math.max(1, config.maxLines);
        for (Object o : getCurrentVisibleDanmakus().items) {
            if (!(o instanceof TextPopup)) continue;
            TextPopup item = (TextPopup) o;
            String text = String.valueOf(item.key);
            paint.setTextSize(item.textSize * config.sizeScale);
            paint.setColor(item.textColor);
            paint.setAlpha((int) (config.alpha * 255));
            float width = paint.measureText(text);
            item.paintHeight = paint.getFontSpacing();
            int line = item.index % lines;
            item.top = item.getCount() == 4 ? getHeight() - (line + 1) * item.paintHeight : line * item.paintHeight;
            float progress = item.getProgress();
            if (item.getCount() == 1) item.left = getWidth() - progress * (getWidth() + width);
            else if (item.getCount() == 6) item.left = progress * (getWidth() + width) - width;
            else item.left = (getWidth() - width) / 2;
            item.right = item.left + width;
            canvas.drawText(text, item.left, item.top - paint.ascent(), paint);
        }
        if (started && getVisibility() == VISIBLE) postInvalidateDelayed(40);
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
        currentTime();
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
