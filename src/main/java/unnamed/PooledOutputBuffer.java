package unnamed;

/** An output buffer of a BufferPool. */
public class PooledOutputBuffer extends PooledBuffer implements ReleasableBuffer {
}
