package unnamed;

import android.view.View;

import com.github.catvod.utils.Cache;

/**
 * An on/off row of the automatic playback settings (index 0 on, 1 off): kind 3 the play time-out
 * ("play_timeout_open"), kind 4 preloading ("auto_preload"); the row of its value shows while on.
 */
public final class ItemListener implements OptionListener {
    public final AutoSettingsDialog dialog;
    public final int kind;
    public final View valueRow;
    public final boolean tv;

    public ItemListener(AutoSettingsDialog dialog, int kind, View valueRow, boolean tv) {
        this.dialog = dialog;
        this.kind = kind;
        this.valueRow = valueRow;
        this.tv = tv;
    }

    @Override
    public void saveSetting(int position, Object value) {
        // Only kind 3 writes the time-out key; any other kind writes "auto_preload".
        Cache.put(kind == 3 ? "play_timeout_open" : "auto_preload", value);
        // The value must be a Boolean; the value row hides as soon as the option is switched off.
        valueRow.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
        // The dialog's listener is optional.
        if (dialog.listener != null) dialog.listener.onSettingChanged();
    }

    @Override
    public String formatSettingValue(Object value) {
        return (Boolean) value ? "开" : "关";
    }
}
