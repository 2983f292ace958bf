package unnamed;

import android.os.Handler;

/**
 * A Subscriber together with the Handler its events are posted through.
 */
public final class Subscription {
    public final Handler handler;
    public final Subscriber subscriber;

    /**
     * Both references are kept as given; events reach subscriber through handler.
     */
    public Subscription(Handler handler, Subscriber subscriber) {
        this.handler = handler;
        this.subscriber = subscriber;
    }
}
