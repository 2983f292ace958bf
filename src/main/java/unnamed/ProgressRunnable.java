package unnamed;

import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.server.NotificationService;

/**
 * Runs after the notification permission was granted (MultiKindHandler kind 7 posts it with kind
 * 4): starts the playback notification for the detail page's current episode. The text is
 * "title&&episode", the form NotificationService splits.
 */
public final class ProgressRunnable implements Runnable {
    public final MultiKindHandler handler;
    public final int kind;

    public ProgressRunnable(MultiKindHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The handler's target must be a PlayFragmentActions, or the cast throws.
        PlayFragment f = ((PlayFragmentActions) handler.target).fragment;
        // The play flag must have an episode list and playIndex must fall inside it, or this
        // throws.
        VodInfo.VodSeries episode = f.vodInfo.seriesMap.get(f.vodInfo.playFlag).get(f.vodInfo.playIndex);
        // The "&&" join is the form NotificationService splits back into title and episode.
        NotificationService.startNotification(f.activity, f.controller, f.vodInfo.name + "&&" + episode.name);
    }
}
