package unnamed;

import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The skip intro/outro controls of the player settings dialog, by code: 0 takes the playing
 * position as the intro end ("st"), 1 the time left as the outro length ("et"), 2 clears both,
 * 3 and 4 step the intro down and up, 5 and 6 the outro, by 5 seconds (never below 0).
 */
public class SeekClickListener implements View.OnClickListener {
    public final PlayerSettingDialog dialog;
    public final TextView startView;
    public final TextView endView;
    public final JSONObject config;
    public final int code;

    public SeekClickListener(PlayerSettingDialog dialog, TextView startView, TextView endView, JSONObject config, int code) {
        this.dialog = dialog;
        this.startView = startView;
        this.endView = endView;
        this.config = config;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        try {
            // Milliseconds, truncated to whole seconds below.
            long position = dialog.controller.playerHolder.getCurrentPosition();
            switch (code) {
                case 0: config.put("st", (int) (position / 1000)); break;
                // Seconds left to the end. For example, duration 600000 and position 540500 give
                // 59.
                case 1: config.put("et", (int) ((dialog.controller.playerHolder.getDuration() - position) / 1000)); break;
                case 2: config.put("st", 0); config.put("et", 0); break;
                default:
                    // Codes 3 and 4 step "st", 5 and 6 step "et". Odd codes subtract 5 and even
                    // codes add 5.
                    String key = code <= 4 ? "st" : "et";
                    int step = code % 2 == 0 ? 5 : -5;
                    config.put(key, Math.max(0, config.optInt(key, 0) + step));
            }
        } catch (JSONException ignored) {
            // On a JSON error nothing is shown or saved.
            return;
        }
        saved();
    }

    /** Shows the changed times and saves them. */
    final void saved() {
        // The views are refreshed before the player config is saved.
        PlayerSettingDialog.setTimeRange(startView, endView, config);
        dialog.controller.getListener().savePlayerConfig();
    }
}
