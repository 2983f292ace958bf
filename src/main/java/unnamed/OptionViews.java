package unnamed;

import android.widget.TextView;

/**
 * The settings screen's value labels: history size, default speed, the ad-filter (subscription)
 * mode and the theme. The option callbacks (OptionBinding, MultiKindHandler kind 3,
 * PlayerCallbackHub.saveSetting) write the chosen value's label into them.
 */
public class OptionViews {
    public final TextView historyView;
    public final TextView speedView;
    public final TextView kindLabel;
    /**
     * Unlike the other labels it is not final, and it is set after construction.
     */
    public TextView themeView;
    /** The selected option (TaskRunnable 26 resets it). */
    public int selectedIndex;

    /**
     * The theme label and selectedIndex are left for the caller to set.
     */
    public OptionViews(TextView historyView, TextView speedView, TextView kindLabel) {
        this.historyView = historyView;
        this.speedView = speedView;
        this.kindLabel = kindLabel;
    }
}
