package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/** Shows the top and bottom edge views while the scroll view can scroll that way. */
public final class ScrollHelper {
    private ScrollHelper() {
    }

    public static void attach(NestedScrollView scrollView, View top, View bottom) {
        // -1 asks about scrolling up and 1 about scrolling down. INVISIBLE keeps the views' space,
        // so the layout does not shift.
        top.setVisibility(scrollView.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        // This sets the state once, for the current position; call again after a scroll.
        bottom.setVisibility(scrollView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}
