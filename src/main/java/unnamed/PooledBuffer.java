package unnamed;

/** A buffer of a BufferPool. */
public class PooledBuffer {
    /**
     * Does nothing in this class; a buffer keeps its contents through clear.
     */
    public void clear() {
    }
}
