package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app-wide event bus under another name its callers use; every call goes to
 * {@link EventBus#getDefault()}.
 */
public final class EventHub {
    private static final EventHub INSTANCE = new EventHub();

    public static EventHub getDefault() {
        return INSTANCE;
    }

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /** Registers a subscriber. */
    public void add(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    /** Unregisters a subscriber. */
    public void remove(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
