package unnamed;

import java.util.Arrays;

/**
 * A thread-safe queue of values, each with a timestamp, kept in timestamp order in a growable ring
 * array. Adding a value whose timestamp is not after the newest one clears the queue first.
 */
public final class SynchronizedQueue {
    private long[] timestamps;
    private Object[] values;
    /**
     * The ring slot of the oldest value.
     */
    private int first;
    /** Number of values in the queue. */
    public int count;

    /** The flag is not read: every queue clears on a timestamp that goes back. */
    public SynchronizedQueue(int initialCapacity, boolean flag) {
        timestamps = new long[initialCapacity];
        values = new Object[initialCapacity];
    }

    public synchronized void add(long timestamp, Object value) {
        if (count > 0) {
            // The ring slot of the newest value.
            int last = (first + count - 1) % values.length;
            // An equal timestamp also clears the queue. For example, adding at 100 and then at 100
            // leaves one value.
            if (timestamp <= timestamps[last]) {
                clear();
            }
        }
        if (count == values.length) {
            // The capacity doubles; Math.max lets a queue built with capacity 0 grow to 1.
            int capacity = Math.max(1, values.length * 2);
            long[] newTimestamps = new long[capacity];
            Object[] newValues = new Object[capacity];
            // Copying from first unrolls the ring, so the oldest value lands at 0 and first can
            // restart there.
            for (int i = 0; i < count; i++) {
                int index = (first + i) % values.length;
                newTimestamps[i] = timestamps[index];
                newValues[i] = values[index];
            }
            timestamps = newTimestamps;
            values = newValues;
            first = 0;
        }
        int index = (first + count) % values.length;
        timestamps[index] = timestamp;
        values[index] = value;
        count++;
    }

    /** Removes and returns the oldest value, or null when the queue is empty. */
    public synchronized Object pollFirst() {
        if (count == 0) {
            return null;
        }
        Object value = values[first];
        // The slot is nulled so the queue no longer holds the returned object.
        values[first] = null;
        first = (first + 1) % values.length;
        count--;
        return value;
    }

    public synchronized int size() {
        return count;
    }

    public synchronized void clear() {
        // Timestamps are left in place; count alone decides which slots are read.
        Arrays.fill(values, null);
        first = 0;
        count = 0;
    }
}
