package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class SearchViewTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Consumes every touch, as SearchView's root view does, so none reaches the views below.
        return true;
    }
}
