package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus under the names its callers use: every getter gives the one holder, and
 * each call goes to {@link EventBus#getDefault()}, so a post reaches every subscriber.
 */
public final class StringRes {
    private static final StringRes INSTANCE = new StringRes();

    public static StringRes getDefault() {
        return INSTANCE;
    }

    public static StringRes getInstance() {
        return INSTANCE;
    }

    public static StringRes getEventBus() {
        return INSTANCE;
    }

    public static StringRes getEventKey() {
        return INSTANCE;
    }

    public static StringRes getText() {
        return INSTANCE;
    }

    public static StringRes get() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Registers a subscriber. */
    public void init(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** Unregisters a subscriber. */
    public void clear(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
