package unnamed;

import org.json.JSONException;

/**
 * The player settings dialog's speed (kind 1, "sp") and screen scale (kind 0, "sc") lists: a
 * choice is stored in the player config, applied to the playing video at once and saved.
 */
public final class IndexedOptionListener implements OptionListener {
    /**
     * Scale labels indexed by the stored scale value; a value outside 0..4 throws in
     * formatSettingValue.
     */
    private static final String[] SCALES = {"默认", "16:9", "4:3", "填充", "原始"};
    public final PlayerSettingDialog dialog;
    public final int kind;

    public IndexedOptionListener(PlayerSettingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void saveSetting(int position, Object value) {
        try {
            if (kind == 1) {
                dialog.controller.getPlayerCfg().put("sp", value);
                // Speed values arrive as Double, but the player takes a float.
                dialog.controller.playerHolder.setSpeed(((Double) value).floatValue());
            } else {
                dialog.controller.getPlayerCfg().put("sc", value);
                dialog.controller.playerHolder.setScreenScaleType((Integer) value);
            }
            // Saving comes after both the config and the player are updated; a JSONException from
            // put skips both the apply and the save.
            dialog.controller.getListener().savePlayerConfig();
        } catch (JSONException ignored) {
        }
    }

    @Override
    public String formatSettingValue(Object value) {
        return kind == 1 ? value + "x" : SCALES[(Integer) value];
    }
}
