package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/** The live screen whose player TaskRunnable 24 restarts. */
public class LiveHolder {
    public final LivePlayActivity activity;

    /**
     * Keeps a strong reference to the activity for as long as this holder lives.
     */
    public LiveHolder(LivePlayActivity activity) {
        this.activity = activity;
    }
}
