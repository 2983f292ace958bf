package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A DefaultItemAnimator whose change batches (mChangesList) and running change animations
 * (mChangeAnimations) are readable, for DispatchRunnable opcode 6 and its animation listeners
 * (DefaultItemAnimator keeps its own private).
 */
public class ChangeAnimator extends DefaultItemAnimator {
    public final ArrayList<ArrayList<ChangeInfo>> mChangesList = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();

    @Override
    public boolean isRunning() {
        // These lists count as running too, so changes waiting in them keep isRunning from
        // reporting idle.
        return super.isRunning() || !mChangesList.isEmpty() || !mChangeAnimations.isEmpty();
    }

    /** Tells the listeners all animations ended once nothing runs any more. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            // dispatchAnimationsFinished is sent only once the parent's animations and these lists
            // are all done.
            dispatchAnimationsFinished();
        }
    }
}
