package unnamed;

/**
 * A deferred step posted on a view. Kind 2 (PlayerCallbackHub.onSettingChanged, 300 ms after a
 * player setting that needs a restart changed) restarts playback of the detail page's current
 * episode with the new settings, keeping its saved progress. MediaHolder's kinds 1 (a PlayHolder)
 * and 3 (a HostHolder) post it with a MediaHolder: it starts that screen's player again.
 */
public final class DelayedAction implements Runnable {
    public final PlayerCallbackHub hub;
    public final MediaHolder holder;
    public final int kind;

    /**
     * This form leaves holder null, which run uses to pick the playback restart.
     */
    public DelayedAction(PlayerCallbackHub hub, int kind) {
        this.hub = hub;
        this.holder = null;
        this.kind = kind;
    }

    public DelayedAction(MediaHolder holder, int kind) {
        this.hub = null;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null holder marks the hub form, so kind is not checked on this branch.
        if (holder == null) {
            ((PlayFragmentActions) hub.target).fragment.startPlayback(false);
        } else if (kind == 1) {
            ((PlayHolder) holder.value).activity.player.start();
        } else {
            ((HostHolder) holder.value).fragment.videoView.start();
        }
    }
}
