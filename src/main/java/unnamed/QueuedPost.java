package unnamed;

import java.lang.reflect.Method;

/**
 * An event waiting to be delivered to one subscriber method (greenrobot EventBus PendingPost role).
 */
public final class QueuedPost {
    public final Object event;
    public final Object subscriber;
    /**
     * All three are final: a post targets exactly one subscriber method.
     */
    public final Method method;

    public QueuedPost(Object event, Object subscriber, Method method) {
        this.event = event;
        this.subscriber = subscriber;
        this.method = method;
    }
}
