package unnamed;

import java.util.ArrayDeque;

import kotlin.jvm.functions.Function1;

/**
 * A channel that FlowHelper receives from: offered values wait in buffer until polled, or go straight to
 * a receiver that is waiting for one; transform handles a value that a cancelled receiver never got.
 */
public final class FlowSource {
    public final Function1 transform;
    final ArrayDeque<Object> buffer = new ArrayDeque<>();
    final ArrayDeque<Emitter> receivers = new ArrayDeque<>();

    public FlowSource(Function1 onUndelivered) {
        this.transform = onUndelivered;
    }

    /** The next buffered value, or POLL_FAILED_STATE when there is none. */
    public synchronized Object next() {
        // Polling never blocks; on POLL_FAILED_STATE the caller should wait through isCancelled.
        return buffer.isEmpty() ? StringDecoder.POLL_FAILED_STATE : buffer.poll();
    }

    /** Queues the receiver to wait for a value; false when one is buffered and the poll should be retried. */
    public synchronized boolean isCancelled(Emitter receiver) {
        // Checked under the same lock as offer, so a value offered between a failed poll and this
        // call is not missed.
        if (!buffer.isEmpty()) return false;
        receivers.add(receiver);
        return true;
    }

    synchronized void remove(Emitter receiver) {
        receivers.remove(receiver);
    }

    /** Sends a value: to the first waiting receiver, else into the buffer. */
    public void offer(Object element) {
        Emitter receiver;
        synchronized (this) {
            // The receiver is taken under the lock but resumed outside it, so its resume code runs
            // without holding this channel.
            receiver = receivers.poll();
            if (receiver == null) {
                // A null element throws here, since ArrayDeque holds no nulls.
                buffer.add(element);
                return;
            }
        }
        receiver.resume(element);
    }
}
