package unnamed;

/**
 * Tells one Subscriber a session event of a SubscriberDispatcher: start 0, stop 1, resume 2,
 * finish 3, for the dispatcher's window index and period.
 */
public final class SessionEventTask implements Runnable {
    public final SubscriberDispatcher dispatcher;
    public final Subscriber subscriber;
    public final int event;

    public SessionEventTask(SubscriberDispatcher dispatcher, Subscriber subscriber, int event) {
        this.dispatcher = dispatcher;
        this.subscriber = subscriber;
        this.event = event;
    }

    @Override
    public void run() {
        // Any event other than 0, 1 or 2 is delivered as a finish.
        switch (event) {
            case 0:
                // windowIndex and track are read when the task runs, not when it is created.
                subscriber.onStart(dispatcher.windowIndex, dispatcher.track);
                return;
            case 1:
                subscriber.onStop(dispatcher.windowIndex, dispatcher.track);
                return;
            case 2:
                subscriber.onResume(dispatcher.windowIndex, dispatcher.track);
                return;
            default:
                subscriber.onFinish(dispatcher.windowIndex, dispatcher.track);
        }
    }
}
