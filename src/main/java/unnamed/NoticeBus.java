package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts notices on the app-wide event bus ({@link EventBus#getDefault()}).
 */
public final class NoticeBus {
    public static void post(Object notice) {
        EventBus.getDefault().post(notice);
    }
}
