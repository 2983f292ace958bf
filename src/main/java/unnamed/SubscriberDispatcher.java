/*
 * Sends session events to every registered subscription by posting a task to that subscription's
 * handler, so delivery is asynchronous. There are six entry points: start, stop, resume and finish
 * use SessionEventTask with codes 0, 1, 2 and 3, while value and error use SessionResultTask with
 * codes 1 and 2. Each task gets this dispatcher, so it can read windowIndex and track. Because the
 * list is a CopyOnWriteArrayList, each loop runs over a snapshot: adding or removing a
 * subscription during a loop neither throws nor changes the current pass.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SubscriberDispatcher {

    /**
     * This is a raw list read back as Subscription, so any element of another type throws
     * ClassCastException in the dispatch loops.
     */
    public final CopyOnWriteArrayList subscriptions;

    public final int windowIndex;

    public final TrackRecord track;

    public SubscriberDispatcher(
        CopyOnWriteArrayList subscriptions,
        int windowIndex,
        TrackRecord track
    ) {

        super();

        this.subscriptions = subscriptions;

        this.windowIndex = windowIndex;

        this.track = track;

    }

    public final void dispatchStart() {

        CopyOnWriteArrayList<Subscription> subscriptions = this.subscriptions;

        for (Subscription subscription : subscriptions) {

            Subscriber subscriber = subscription.subscriber;

            SessionEventTask task = new SessionEventTask(this, subscriber, 0);

            FlagHolder.post(subscription.handler, task);

        }

    }

    /**
     * The int is stored in the task together with code 1.
     */
    public final void dispatchValue(int value) {

        CopyOnWriteArrayList<Subscription> subscriptions = this.subscriptions;

        for (Subscription subscription : subscriptions) {

            Subscriber subscriber = subscription.subscriber;

            SessionResultTask task = new SessionResultTask(
                this,
                subscriber,
                value,
                1
            );

            FlagHolder.post(subscription.handler, task);

        }

    }

    /**
     * The exception is passed on unchanged with code 2; each subscriber gets the same instance.
     */
    public final void dispatchError(Exception error) {

        CopyOnWriteArrayList<Subscription> subscriptions = this.subscriptions;

        for (Subscription subscription : subscriptions) {

            Subscriber subscriber = subscription.subscriber;

            SessionResultTask task = new SessionResultTask(
                this,
                subscriber,
                error,
                2
            );

            FlagHolder.post(subscription.handler, task);

        }

    }

    public final void dispatchResume() {

        CopyOnWriteArrayList<Subscription> subscriptions = this.subscriptions;

        for (Subscription subscription : subscriptions) {

            Subscriber subscriber = subscription.subscriber;

            SessionEventTask task = new SessionEventTask(this, subscriber, 2);

            FlagHolder.post(subscription.handler, task);

        }

    }

    public final void dispatchFinish() {

        CopyOnWriteArrayList<Subscription> subscriptions = this.subscriptions;

        for (Subscription subscription : subscriptions) {

            Subscriber subscriber = subscription.subscriber;

            SessionEventTask task = new SessionEventTask(this, subscriber, 3);

            FlagHolder.post(subscription.handler, task);

        }

    }

    /**
     * Stop uses code 1, which falls between start (0) and resume (2).
     */
    public final void dispatchStop() {

        CopyOnWriteArrayList<Subscription> subscriptions = this.subscriptions;

        for (Subscription subscription : subscriptions) {

            Subscriber subscriber = subscription.subscriber;

            SessionEventTask task = new SessionEventTask(this, subscriber, 1);

            FlagHolder.post(subscription.handler, task);

        }

    }

}
