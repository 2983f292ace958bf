/*
 * A Runnable whose action code picks one VodController UI step: 0 hides the controller, 1 updates
 * the clock text and reposts itself, 2 hides the progress view, and any other code asks the layout
 * view to lay out again.
 */
package unnamed;

import android.view.View;

import com.github.tvbox.osc.player.controller.VodController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ControllerTask implements Runnable {
    public final int action;
    public final VodController controller;

    public ControllerTask(VodController controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void run() {
        VodController vodController;
        switch (this.action) {
            case 0:
                this.controller.hide();
                return;
            case 1:
                // Refreshes the clock text and reschedules itself every second
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
                vodController = this.controller;
                vodController.timeText.setText(simpleDateFormat.format(new Date()));
                // Posting this same task keeps the clock ticking until it is removed from the
                // container's queue.
                vodController.container.postDelayed(this, 1000L);
                return;
            case 2:
                // GONE: the view is hidden and takes no layout space.
                this.controller.progressView.setVisibility(View.GONE);
                return;
            default:
                this.controller.layoutView.requestLayout();
                return;
        }
    }
}
