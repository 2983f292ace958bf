/*
 * Reacts to a chosen option by writing it to Cache and updating the matching text view in
 * OptionViews; kind picks either the history-size or the player-speed setting, both when saving
 * and when formatting a value for display.
 */
package unnamed;

import com.github.catvod.utils.Cache;


public final class OptionBinding implements OptionListener {
    public final int kind;
    public final OptionViews views;

    /**
     * The kind value picks the history branch (0) or the speed branch (anything else).
     */
    public OptionBinding(OptionViews views, int kind) {
        this.kind = kind;
        this.views = views;
    }

    @Override
    public final void saveSetting(int requestCode, Object newValue) {
        int val;
        OptionViews dialog;
        switch (kind) {
            case 0:
                dialog = views;
                Integer selectedFlag = (Integer) newValue;
                // getClass throws NullPointerException on a null value before anything is cached.
                selectedFlag.getClass();
                Cache.put("history_size", selectedFlag);
                dialog.historyView.setText(HistoryText.formatHistory(selectedFlag));
                break;
            default:
                dialog = views;
                // intValue likewise fails on null; here the view is updated before caching, the
                // reverse of the history branch.
                val = ((Integer) newValue).intValue();
                dialog.speedView.setText(StateChecks.formatSpeed(val));
                Cache.put("player_speed", Integer.valueOf(val));
                break;
        }
    }

    @Override
    public final String formatSettingValue(Object newValue) {
        switch (kind) {
            case 0:
                return HistoryText.formatHistory((Integer) newValue);
            default:
                return StateChecks.formatSpeed((Integer) newValue);
        }
    }
}
