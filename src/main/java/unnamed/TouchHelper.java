package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Moves a floating window by the touch events its layout receives (EasyFloat TouchUtils role). */
public interface TouchHelper {
    /**
     * Gets one touch event at a time, in the order the layout receives them.
     */
    void handleTouch(View layout, View parent, MotionEvent event, View content, Context context);

    /** Starts moving the window's layout with the given window params. */
    void attach(View layout, android.view.WindowManager.LayoutParams params);

    /** Snaps the window to the side its config asks for. */
    void setupSnap(View layout, android.view.WindowManager.LayoutParams params, android.view.WindowManager windowManager);
}
