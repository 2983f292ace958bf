package unnamed;

/** Buffers free for reuse (CallbackDispatcher mode 4). */
public class BufferPool {
    /**
     * ArrayDeque is not synchronized and throws on a null element.
     */
    public final java.util.ArrayDeque<PooledBuffer> availableBuffers = new java.util.ArrayDeque<>();
}
