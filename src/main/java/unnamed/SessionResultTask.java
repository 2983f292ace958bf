package unnamed;

/**
 * Hands one Subscriber a SubscriberDispatcher event that carries an argument: kind 1 a value
 * (Integer), kind 2 an error (Exception), for the dispatcher's window index and period.
 */
public final class SessionResultTask implements Runnable {
    public final SubscriberDispatcher dispatcher;
    public final Subscriber subscriber;
    public final Object arg;
    public final int kind;

    public SessionResultTask(SubscriberDispatcher dispatcher, Subscriber subscriber, Object arg, int kind) {
        this.dispatcher = dispatcher;
        this.subscriber = subscriber;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 1 is treated as an error, and arg must then be an Exception or the
        // cast throws.
        if (kind == 1) {
            // windowIndex and track are read when the task runs, not when it was created.
            subscriber.onValue(dispatcher.windowIndex, dispatcher.track, (Integer) arg);
        } else {
            subscriber.onError(dispatcher.windowIndex, dispatcher.track, (Exception) arg);
        }
    }
}
