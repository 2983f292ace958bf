package unnamed;

import java.util.List;

import org.json.JSONException;

/**
 * The player settings dialog's player list ("pl": 1 IJK, 2 Exo): a choice is stored and saved,
 * the decode row is rebuilt for the new player, and the video restarts on it.
 */
public final class PlayerOptionListener implements OptionListener {
    public final PlayerSettingDialog dialog;
    public final List<Integer> players;
    public final int kind;

    public PlayerOptionListener(PlayerSettingDialog dialog, List<Integer> players, int kind) {
        this.dialog = dialog;
        this.players = players;
        this.kind = kind;
    }

    @Override
    public void saveSetting(int position, Object value) {
        try {
            // The row position indexes players; an out-of-range position throws.
            dialog.controller.getPlayerCfg().put("pl", players.get(position));
        } catch (JSONException ignored) {
            // Nothing is saved, rebuilt or restarted when the put fails.
            return;
        }
        // Save first, then rebuild the decode row and restart on the new player.
        dialog.controller.getListener().savePlayerConfig();
        dialog.setupDecodeOptions();
        dialog.restartPlayer();
    }

    @Override
    public String formatSettingValue(Object value) {
        // Any code but 1 shows as Exo.
        return (Integer) value == 1 ? "IJK" : "Exo";
    }
}
