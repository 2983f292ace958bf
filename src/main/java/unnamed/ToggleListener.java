package unnamed;

import com.github.catvod.utils.Cache;

/** An on/off row of the source changing settings: kind 5 "auto_change_source_accurate", 4 "auto_change_source_tips". */
public final class ToggleListener implements OptionListener {
    public final int kind;

    public ToggleListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void saveSetting(int position, Object value) {
        // Every kind other than 5 saves to the tips key, not just 4.
        Cache.put(kind == 5 ? "auto_change_source_accurate" : "auto_change_source_tips", value);
    }

    @Override
    public String formatSettingValue(Object value) {
        // value must be a Boolean; null or another type throws.
        return (Boolean) value ? "开" : "关";
    }
}
