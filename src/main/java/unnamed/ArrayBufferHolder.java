package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Buffers kept in shared pools, one per slot; at most maxSize released buffers are kept in all.
 */
public final class ArrayBufferHolder extends ByteBufferHolder {
    private final Queue<Buffer> primaryPool = new ConcurrentLinkedQueue<>();
    private final Queue<Buffer> secondaryPool = new ConcurrentLinkedQueue<>();
    private final Queue<Buffer> otherPool = new ConcurrentLinkedQueue<>();
    /**
     * Counts buffers across all three pools together and is capped at maxSize.
     */
    private final AtomicInteger pooled = new AtomicInteger();
    private final int maxSize;

    public ArrayBufferHolder(BufferType primaryType, int primaryIndex, BufferType secondaryType, int secondaryIndex,
                             BufferType tertiaryType, int maxSize) {
        super(primaryType, primaryIndex, secondaryType, secondaryIndex, tertiaryType);
        this.maxSize = maxSize;
    }

    @Override
    public Buffer getPrimaryBuffer() {
        Buffer buffer = primaryPool.poll();
        if (buffer == null) {
            return createPrimary();
        }
        // Only a pool hit decrements; a buffer from createPrimary was never counted.
        pooled.decrementAndGet();
        return buffer;
    }

    @Override
    public Buffer getSecondaryBuffer() {
        Buffer buffer = secondaryPool.poll();
        if (buffer == null) {
            return createSecondary();
        }
        pooled.decrementAndGet();
        return buffer;
    }

    @Override
    public Buffer allocateBuffer(int size) {
        // A size goes to the primary or secondary pool only when that slot's type equals
        // tertiaryType.
        if (size == primaryIndex && primaryType == tertiaryType) {
            return getPrimaryBuffer();
        }
        if (size == secondaryIndex && secondaryType == tertiaryType) {
            return getSecondaryBuffer();
        }
        // pooled buffers of another size are dropped while looking for one that fits
        Buffer buffer = otherPool.poll();
        // Each dropped buffer leaves the count too, so the count keeps matching what is still
        // pooled.
        while (buffer != null && buffer.getIndex() != size) {
            pooled.decrementAndGet();
            buffer = otherPool.poll();
        }
        if (buffer == null) {
            return createTertiary(size);
        }
        pooled.decrementAndGet();
        return buffer;
    }

    @Override
    public void releaseBuffer(Buffer buffer) {
        // Incremented before the check and undone on overflow, so concurrent releases cannot leave
        // the count above maxSize; the extra buffer is simply not kept.
        if (pooled.incrementAndGet() > maxSize) {
            pooled.decrementAndGet();
        } else if (isPrimaryMatch(buffer)) {
            primaryPool.add(buffer);
        } else if (isSecondaryMatch(buffer)) {
            secondaryPool.add(buffer);
        } else {
            otherPool.add(buffer);
        }
    }
}
