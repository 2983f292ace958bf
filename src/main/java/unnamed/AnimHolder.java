package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** A view whose transition out of container is pending, and who to tell when it ends. */
public final class AnimHolder {
    public ViewGroup container;
    public View pendingView;
    public EndListener listener;

    /**
     * Run when the pending view's transition out of container finishes.
     */
    public interface EndListener {
        void onEnd();
    }
}
