package unnamed;

import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/** A long press on the intro (code 0) or outro (code 1) time of the player settings dialog clears it. */
public final class SeekLongClickListener extends SeekClickListener implements View.OnLongClickListener {

    public SeekLongClickListener(PlayerSettingDialog dialog, TextView startView, TextView endView, JSONObject config, int code) {
        super(dialog, startView, endView, config, code);
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            // Any code other than 0 clears the outro.
            config.put(code == 0 ? "st" : "et", 0);
        } catch (JSONException ignored) {
            // Returning true consumes the long press even when nothing changed, so no click
            // follows it.
            return true;
        }
        saved();
        return true;
    }
}
