package unnamed;

import com.github.tvbox.osc.ui.activity.PlayActivity;

/** The full-screen player screen that a MediaHolder of kind 5 works on. */
public final class PlayHolder {
    /**
     * Final, so a holder stays bound to one play screen for its whole life.
     */
    public final PlayActivity activity;

    public PlayHolder(PlayActivity activity) {
        this.activity = activity;
    }
}
