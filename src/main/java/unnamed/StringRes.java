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

    /**
     * Delivers one queued post to its subscriber method. A throw from the subscriber is posted as a
     * SubscriberExceptionEvent (unless the post was one itself), as EventBus does.
     */
    public void invokeSubscriber(QueuedPost post) {
        try {
            post.method.invoke(post.subscriber, post.event);
        } catch (java.lang.reflect.InvocationTargetException e) {
            android.util.Log.e("EventBus", "Could not dispatch event: " + post.event.getClass()
                    + " to subscribing class " + post.subscriber.getClass(), e.getCause());
            if (!(post.event instanceof org.greenrobot.eventbus.SubscriberExceptionEvent)) {
                post(new org.greenrobot.eventbus.SubscriberExceptionEvent(EventBus.getDefault(),
                        e.getCause(), post.event, post.subscriber));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
