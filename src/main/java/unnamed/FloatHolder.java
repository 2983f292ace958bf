package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.widget.ParentFrameLayout;

/**
 * One floating window (EasyFloat FloatingWindowHelper role): the layout it lives in, and the touch
 * helper that moves it (null until set).
 */
public class FloatHolder {
    private final Context context;
    public ParentFrameLayout container;
    public TouchHelper touchHelper;
    /** The window's settings. */
    public FloatConfig config;
    /** The enter or exit animation running on the window, if any. */
    public Animator currentAnimator;

    public FloatHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** The window's content view: the first child of its layout, or null before it is added. */
    public View getView() {
        return container == null || container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    /** Shows the window's layout when visible is true, otherwise hides it (GONE). */
    public void setVisible(boolean visible) {
        if (container != null) {
            // GONE rather than INVISIBLE, so the hidden window takes no layout space; without a
            // layout this does nothing.
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The window layout params the layout was added to the window manager with. */
    public WindowManager.LayoutParams getLayoutParams() {
        // Precondition: container is set and was added through the window manager, or this throws.
        return (WindowManager.LayoutParams) container.getLayoutParams();
    }

    public WindowManager getWindowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Whether the window's layout is attached to the window manager. */
    public boolean isAttached() {
        // False both before the layout exists and once it is detached from the window manager.
        return container != null && container.isAttachedToWindow();
    }
}
