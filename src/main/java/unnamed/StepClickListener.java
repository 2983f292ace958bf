package unnamed;

import android.view.View;
import android.widget.TextView;

import com.github.catvod.utils.Cache;

/**
 * A step button of the automatic playback settings: 0/1 one episode fewer/more preloaded (1 to
 * 5), 2/3 five seconds less/more play time-out (5 s to 60 s); the value shows in valueView.
 */
public final class StepClickListener implements View.OnClickListener {
    public final TextView valueView;
    public final int code;

    public StepClickListener(TextView valueView, int code) {
        this.valueView = valueView;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code < 2) {
            // Clamped to 1..5. For example, at 5, code 1 leaves 5; at 1, code 0 leaves 1.
            int quantity = Math.max(1, Math.min(5, PlayerSettings.getPreloadQuantity() + (code == 0 ? -1 : 1)));
            Cache.put("preload_quantity", quantity);
            valueView.setText("" + quantity);
        } else {
            // In milliseconds, clamped to 5000..60000 and shown in seconds. For example, 60000
            // shows 60秒.
            int timeout = Math.max(5000, Math.min(60000, PlayerSettings.getPlayTimeout() + (code == 2 ? -5000 : 5000)));
            Cache.put("play_timeout", timeout);
            valueView.setText(timeout / 1000 + "秒");
        }
    }
}
