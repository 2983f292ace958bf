package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.github.tvbox.osc.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A dialog built from a view binding: createView makes the binding, whose root becomes the
 * content. While shown, the dialog receives the app's events through refresh.
 */
public abstract class BaseDialog extends Dialog {
    /**
     * Left for subclasses to set; the constructor uses createView's result only for the content.
     */
    public LayoutHolder binding;
    /** The dialogs' default selection mode (read by the track dialog callers, which then set their own). */
    public static int defaultMode;
    /** TV layout (set before show): the dialog sits as a full-height panel at the screen's right. */
    public boolean isTv;
    /** Hides the status bar while the dialog shows (set before show, on real TV devices). */
    public boolean hideTopBar;
    /** Window layout flags a dialog asks for (0: none). */
    public int layoutFlags;
    /** Closes on a touch outside (set before show). */
    public boolean cancelable;
    /** 1: a full-height panel at the screen's left (the live channel panel); 0: the default. */
    public int style;

    public BaseDialog(Context context) {
        super(context);
        // The content is set here, so subclass constructors can look up their views right after
        // super(context).
        setContentView(createView(getContext()).getRoot());
    }

    /**
     * Called from the base constructor, before a subclass's field initializers and constructor
     * body run, so it must not rely on them.
     */
    public abstract LayoutHolder createView(Context context);

    /** The window has no title bar: a title shows in the layout's tvTitle, where it has one. */
    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle sets the window title; a layout without tvTitle is left alone.
        super.setTitle(title);
        TextView view = findViewById(R.id.tvTitle);
        if (view != null) view.setText(title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        // TV: aligned right, as wide as its content and as tall as the screen.
        if (window != null && isTv) {
            window.setGravity(Gravity.END);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        if (window != null) {
            // Lists and grids in a wrap-content window measure to their widest fixed child: the
            // dialog takes the screen's width (up to 600dp), or the wider width its code asked for.
            WindowManager.LayoutParams attributes = window.getAttributes();
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // Example: 1440 pixels wide at density 3.0 gives min(1440, 1800) = 1440; 1920 wide at
            // density 1.0 gives min(1920, 600) = 600.
            int width = Math.min(metrics.widthPixels, (int) (600 * metrics.density));
            // MATCH_PARENT and WRAP_CONTENT are negative, so MATCH_PARENT is excluded before
            // comparing; WRAP_CONTENT is widened, and a wider width is kept.
            if (attributes.width != WindowManager.LayoutParams.MATCH_PARENT && attributes.width < width) {
                attributes.width = width;
                window.setAttributes(attributes);
            }
        }
        if (cancelable) setCanceledOnTouchOutside(true);
        // Runs after the TV gravity, so style 1 wins over END when both are set.
        if (window != null && style == 1) window.setGravity(Gravity.START);
        if (window != null && hideTopBar) window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // onStart can run again after onStop; EventBus throws on a second register of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        // Matches the register in onStart; onDismiss therefore runs on every stop.
        EventBus.getDefault().unregister(this);
        onDismiss();
        super.onStop();
    }

    /** The activity the context wraps, or the context itself when it wraps none. */
    public static Context unwrapActivity(Context context) {
        // Walks the base contexts to the first Activity; a context that wraps nothing ends the
        // loop at once.
        for (Context c = context; c instanceof ContextWrapper; c = ((ContextWrapper) c).getBaseContext()) {
            if (c instanceof Activity) {
                return c;
            }
        }
        return context;
    }

    public void onDismiss() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
    }
}
