package unnamed;

/**
 * A deferred step posted on a view. Kind 2 (PlayerCallbackHub.onSettingChanged, 300 ms after a
 * player setting that needs a restart changed) restarts playback of the detail page's current
 * episode with the new settings, keeping its saved progress. MediaHolder's kinds 1 and 3 post it
 * with a MediaHolder and are not written here.
 */
public final class DelayedAction implements Runnable {
    public final PlayerCallbackHub hub;

    public DelayedAction(PlayerCallbackHub hub, int kind) {
        this.hub = hub;
    }

    @Override
    public void run() {
        ((PlayFragmentActions) hub.target).fragment.startPlayback(false);
    }
}
