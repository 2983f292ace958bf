package unnamed;

import org.json.JSONException;

/**
 * The player settings dialog's render list (kind 1, "pr": 0 texture, 1 surface) and m3u8 ad
 * filter list (kind 0, "ad"): a choice is stored and saved, and the video restarts with it.
 */
public final class OptionSelectListener implements OptionListener {
    public final PlayerSettingDialog dialog;
    public final int kind;

    public OptionSelectListener(PlayerSettingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void saveSetting(int position, Object value) {
        try {
            // Kind 1 writes "pr"; every other kind writes "ad".
            dialog.controller.getPlayerCfg().put(kind == 1 ? "pr" : "ad", value);
        } catch (JSONException ignored) {
            // A failed put leaves the config unsaved and the player running as before.
            return;
        }
        dialog.controller.getListener().savePlayerConfig();
        // Saved first, then the video restarts with the changed config.
        dialog.restartPlayer();
    }

    @Override
    public String formatSettingValue(Object value) {
        // Values must be Integers; any other type throws ClassCastException.
        int i = (Integer) value;
        if (kind == 1) return i == 1 ? "SurfaceView" : "TextureView";
        return StateChecks.getSubscriptionModeName(i);
    }
}
