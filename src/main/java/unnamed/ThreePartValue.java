package unnamed;

/**
 * A value of three parts chosen by kind: kind 7 is a parsed PSSH atom (system id, version, scheme
 * data); kind 6 is an option list (owner, type, items).
 */
public final class ThreePartValue implements OptionListener {
    public final Object first;
    public final int second;
    public final Object third;
    public final int kind;

    public ThreePartValue(Object first, int second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /**
     * Kind 6, the player settings dialog's decode list (owner the dialog, type the player): the
     * chosen label is stored as the IJK codec ("ijk", type 1) or the Exo decoding ("exo", type 2),
     * saved, and the video restarts with it.
     */
    @Override
    public void saveSetting(int position, Object value) {
        // first must be a PlayerSettingDialog whatever kind is; otherwise the cast throws.
        PlayerSettingDialog dialog = (PlayerSettingDialog) first;
        try {
            // Any type other than 1 writes the "exo" key.
            dialog.controller.getPlayerCfg().put(second == 1 ? "ijk" : "exo", value);
        } catch (org.json.JSONException ignored) {
            // A failed put leaves the config unsaved and the player running as before.
            return;
        }
        dialog.controller.getListener().savePlayerConfig();
        dialog.restartPlayer();
    }

    @Override
    public String formatSettingValue(Object value) {
        // value must be a String, or the cast throws.
        return (String) value;
    }
}
