package unnamed;

/** Takes back a buffer (CallbackDispatcher's buffer kinds). */
public interface BufferOwner {
    /**
     * The owner decides what becomes of the buffer handed back.
     */
    void consume(ReleasableBuffer buffer);
}
