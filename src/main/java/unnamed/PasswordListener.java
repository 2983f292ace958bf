package unnamed;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;

/** The live group at position asks for its password: a right one opens the group and plays its source sourceIndex. */
public final class PasswordListener {
    public final LivePlayActivity activity;
    public final int position;
    public final int sourceIndex;

    /**
     * Holds the group position and source index until the password is answered.
     */
    public PasswordListener(LivePlayActivity activity, int position, int sourceIndex) {
        this.activity = activity;
        this.position = position;
        this.sourceIndex = sourceIndex;
    }
}
