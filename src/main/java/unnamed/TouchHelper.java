package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Moves a floating window by the touch events its layout receives (EasyFloat TouchUtils role). */
public interface TouchHelper {
    void handleTouch(View layout, View parent, MotionEvent event, View content, Context context);
}
