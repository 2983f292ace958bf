package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * Works out the size a view can show an image at, and holds the size callbacks waiting until the
 * view has been laid out.
 */
public final class SizeDetector {
    public final View view;
    /**
     * Glide SizeReadyCallbacks waiting for a size; checkCurrentSize empties the list once it has
     * told them.
     */
    public final ArrayList callbacks = new ArrayList();
    /**
     * Null once the size has been delivered and the listener removed.
     */
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public SizeDetector(View view) {
        this.view = view;
    }

    /**
     * Size along one axis without padding: the layout-params size when fixed, else the measured
     * size once laid out, the screen's longest side for wrap_content, and 0 while it is unknown.
     */
    public int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
        // Only a fixed size is positive here. MATCH_PARENT and WRAP_CONTENT are negative and fall
        // through. Example: width 300 with padding 20 + 20 gives 260.
        int fromParams = paramSize - paddingSize;
        if (fromParams > 0) {
            return fromParams;
        }
        // This is 0 before the first layout, and also when the padding takes the whole view.
        int fromView = viewSize - paddingSize;
        if (fromView > 0) {
            return fromView;
        }
        // While a layout is still pending, the 0 is not final, so the screen side is used only
        // once layout has settled. That side has no padding taken off.
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return maxDisplayLength(view.getContext());
        }
        return 0;
    }

    /** Called before each draw: once both sides are known, tells and drops every waiting callback. */
    void checkCurrentSize() {
        // Skips the size work when nothing waits, such as on draws after delivery.
        if (callbacks.isEmpty()) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = getTargetDimen(view.getWidth(), params != null ? params.width : 0,
                view.getPaddingLeft() + view.getPaddingRight());
        int height = getTargetDimen(view.getHeight(), params != null ? params.height : 0,
                view.getPaddingTop() + view.getPaddingBottom());
        // Waits for a later draw until both sides are known. Target.SIZE_ORIGINAL also counts as
        // known.
        if (!isValid(width) || !isValid(height)) {
            return;
        }
        // Iterates over a copy, so a callback that changes the list during onSizeReady cannot
        // break the loop.
        for (Object callback : new ArrayList(callbacks)) {
            ((SizeReadyCallback) callback).onSizeReady(width, height);
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive throws, so that case only
        // drops the reference.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(preDrawListener);
        }
        preDrawListener = null;
        callbacks.clear();
    }

    private static boolean isValid(int size) {
        return size > 0 || size == Target.SIZE_ORIGINAL;
    }

    /**
     * Uses the default display's full size, whichever orientation it is in. Example: 1080 x 1920
     * gives 1920.
     */
    private static int maxDisplayLength(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return Math.max(size.x, size.y);
    }
}
