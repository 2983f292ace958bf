package unnamed;

import android.view.View;
import android.widget.ListView;

/** State of one running edge auto-scroll of a list (SwitchRunnable type 2 steps it each frame). */
public final class FlingState {
    public boolean running;
    public boolean needsStart;
    public boolean needsCancel;
    public final AutoScroller scroller = new AutoScroller();
    public View view;
    public ListView listContainer;

    /** True while the list can still scroll in the direction of the scroller's velocity. */
    public boolean canContinue() {
        // signum gives -1, 0 or 1; zero velocity stops the fling. listContainer must be set before
        // this is called.
        int direction = (int) Math.signum(scroller.scale);
        return direction != 0 && listContainer.canScrollList(direction);
    }
}
