/*
 * Runs one of several UI jobs on a LiveController, picked by the action code. Actions 1 to 3
 * repost themselves on the controller's handler every second, so each keeps ticking until removed
 * from that handler. Action 0, action 4 and any other code run once.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.player.controller.LiveController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LiveControllerTicker implements Runnable {
    public final int action;
    public final LiveController controller;

    public LiveControllerTicker(LiveController liveController, int action) {
        this.action = action;
        this.controller = liveController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        LiveController liveController = this.controller;
        switch (i) {
            case 0:
                liveController.runScheduledTask();
                return;
            case 1:
                Date date = new Date();
                // Builds a new formatter on every tick and shows 24-hour time in the default
                // locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                liveController.clockText.setText(simpleDateFormat.format(date));
                liveController.handler.postDelayed(this, 1000L);
                return;
            case 2:
                // Divides the player's speed value by 1024 twice and prints two decimals, e.g.
                // 1572864 shows as 1.50MB/s.
                liveController.speedText.setText(String.format("%.2fMB/s", Double.valueOf((float) liveController.playerHolder.getTcpSpeed() / 1024.0d / 1024.0d)));
                liveController.handler.postDelayed(this, 1000L);
                return;
            case 3:
                Date amPmTime = new Date();
                // Locale.ENGLISH keeps the AM/PM marker in English whatever the device language.
                SimpleDateFormat amPmFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                liveController.amPmClockText.setText(amPmFormat.format(amPmTime));
                liveController.handler.postDelayed(this, 1000L);
                return;
            case 4:
                // Hides the view once, with no repost.
                liveController.autoHideView.setVisibility(View.GONE);
                return;
            default:
                liveController.layoutRoot.requestLayout();
                return;
        }
    }
}
