package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Refreshes the app's config after a restore: posts the home reload event (21) on the bus. */
public final class ConfigRefresher {
    public static void refresh() {
        // Delivered to the subscribers of the default bus that take RefreshEvent.
        EventBus.getDefault().post(new RefreshEvent(21, Boolean.TRUE));
    }
}
