package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * Delivers a queued post to its subscriber method for the asynchronous poster in
 * {@link DispatchRunnable} (the role of greenrobot EventBus's invokeSubscriber); other posts go to
 * {@link EventBus#getDefault()} directly.
 */
public final class SubscriberInvoker {
    /**
     * Delivers one queued post to its subscriber method. A throw from the subscriber is posted as a
     * SubscriberExceptionEvent (unless the post was one itself), as EventBus does.
     */
    public void invokeSubscriber(QueuedPost post) {
        try {
            // The event is passed as the method's single argument.
            post.method.invoke(post.subscriber, post.event);
        } catch (java.lang.reflect.InvocationTargetException e) {
            // getCause is the subscriber's own throw, not the reflection wrapper.
            android.util.Log.e("EventBus", "Could not dispatch event: " + post.event.getClass()
                    + " to subscribing class " + post.subscriber.getClass(), e.getCause());
            // Skipping exception events stops a failing handler of them from posting again in a
            // loop.
            if (!(post.event instanceof org.greenrobot.eventbus.SubscriberExceptionEvent)) {
                EventBus.getDefault().post(new org.greenrobot.eventbus.SubscriberExceptionEvent(EventBus.getDefault(),
                        e.getCause(), post.event, post.subscriber));
            }
        } catch (IllegalAccessException e) {
            // An access error is not the subscriber's throw, so it is raised instead of posted.
            throw new IllegalStateException("Unexpected exception", e);
        }
    }
}
