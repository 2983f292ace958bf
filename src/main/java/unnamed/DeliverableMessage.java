package unnamed;

/**
 * A message for a handler (media3 PlayerMessage shape): what and payload go to handler.dispatch;
 * markDelivered records whether it was handled and wakes threads waiting for it.
 */
public class DeliverableMessage {
    public final Target handler;
    public final int what;
    public final Object payload;
    private boolean delivered;
    private boolean processed;

    public interface Target {
        void dispatch(int what, Object payload) throws DeliveryException;
    }

    public DeliverableMessage(Target handler, int what, Object payload) {
        this.handler = handler;
        this.what = what;
        this.payload = payload;
    }

    public synchronized void markDelivered(boolean processed) {
        // ORed in, so once processed is true it stays true across repeated calls.
        this.processed |= processed;
        this.delivered = true;
        // Wakes every waiter on this message. Waiters should recheck delivered after waking.
        notifyAll();
    }
}
