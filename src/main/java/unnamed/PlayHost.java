package unnamed;

import com.github.tvbox.osc.ui.activity.PlayActivity;

/** A player callback's play screen. */
public class PlayHost {
    /**
     * Final, so each host keeps the same play screen from construction on.
     */
    public final PlayActivity activity;

    public PlayHost(PlayActivity activity) {
        this.activity = activity;
    }
}
