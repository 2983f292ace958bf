package unnamed;

/**
 * A {@link BaseService} that creates its two {@link ByteBufferHolder}s when started
 * and drops them when stopped.
 */
public final class TransferService extends BaseService implements Startable {
    public ByteBufferHolder responseBuffers;

    public ByteBufferHolder requestBuffers;

    /**
     * In decimal these are 16384, 6144, 32768 and 6144, and maxBuffers is 1024.
     */
    public final int requestBufferSize = 0x04000;
    public final int requestHeaderSize = 0x01800;
    public final int responseBufferSize = 0x08000;
    public final int responseHeaderSize = 0x01800;
    public final int maxBuffers = 1 << 0xA;

    public BufferType requestBufferType = BufferType.BYTE_ARRAY;

    public BufferType requestHeaderType = BufferType.BYTE_ARRAY;

    public BufferType responseBufferType = BufferType.BYTE_ARRAY;

    public BufferType responseHeaderType = BufferType.BYTE_ARRAY;

    // A negative limit selects the holder type that takes no limit
    private void configureBuffers() {
        // maxBuffers is a final 1024, so the array holder is built. The request buffers get
        // headers of 6144 and bodies of 16384, and the response buffers get headers of 6144 and
        // bodies of 32768.
        this.requestBuffers = this.maxBuffers >= 0
            ? new ArrayBufferHolder(requestHeaderType, requestHeaderSize, requestBufferType, requestBufferSize, requestBufferType, maxBuffers)
            : new DirectBufferHolder(requestHeaderType, requestHeaderSize, requestBufferType, requestBufferSize, requestBufferType);
        this.responseBuffers = this.maxBuffers >= 0
            ? new ArrayBufferHolder(responseHeaderType, responseHeaderSize, responseBufferType, responseBufferSize, responseBufferType, maxBuffers)
            : new DirectBufferHolder(responseHeaderType, responseHeaderSize, responseBufferType, responseBufferSize, responseBufferType);
    }

    @Override
    public void doStart() {
        // The buffers are created before the base start logic runs.
        this.configureBuffers();
        super.doStart();
    }

    @Override
    public void doStop() {
        // The getters return null from here until the next start.
        this.requestBuffers = null;
        this.responseBuffers = null;
    }

    /**
     * Returns the request and the response buffers, separated by a slash.
     */
    @Override
    public String toString() {
        return this.requestBuffers + "/" + this.responseBuffers;
    }

    @Override
    public ByteBufferHolder getResponseBuffers() { return this.responseBuffers; }

    @Override
    public ByteBufferHolder getRequestBuffers() { return this.requestBuffers; }
}
