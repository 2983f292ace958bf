package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Forwards every touch to the static SearchView handler.
        return SearchView.宝勿完完全免购切购(view, motionEvent);
    }
}
