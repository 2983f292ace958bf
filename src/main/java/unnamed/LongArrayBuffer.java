package unnamed;

/**
 * A ring of longs: size values starting at head, indices wrapped with mask (capacity - 1, the
 * capacity being a power of two).
 */
public final class LongArrayBuffer {
    /**
     * Example with capacity 8 (mask 7): head 6 and offset 3 give slot (6 + 3) & 7 = 1.
     */
    public int head;
    public int size;
    public long[] data;
    /**
     * Wraps indices only when the capacity is a power of two.
     */
    public int mask;

    public LongArrayBuffer(int capacity) {
        data = new long[capacity];
        mask = capacity - 1;
    }
}
