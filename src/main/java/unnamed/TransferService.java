package unnamed;

/**
 * A {@link BaseService} that creates its two {@link ByteBufferHolder}s when started
 * and drops them when stopped.
 */
public final class TransferService extends BaseService implements Startable {
    public ByteBufferHolder firstWorker;

    public ByteBufferHolder secondWorker;

    /**
     * In decimal these are 16384, 6144, 32768 and 6144, and sh is 1024.
     */
    public final int maxByteLimit = 0x04000;
    public final int preparationLimit = 0x01800;
    public final int bufferLimit = 0x08000;
    public final int prepRecordingRate = 0x01800;
    public final int sh = 1 << 0xA;

    public BufferType readFormat = BufferType.BYTE_ARRAY;

    public BufferType writeFormat = BufferType.BYTE_ARRAY;

    public BufferType readFormatAlt = BufferType.BYTE_ARRAY;

    public BufferType writeFormatAlt = BufferType.BYTE_ARRAY;

    // A negative limit selects the holder type that takes no limit
    private void configureWorkers() {
        // sh is a final 1024, so the array holder is built. The second worker uses the plain
        // formats with limits 6144 and 16384, and the first uses the Alt formats with 6144 and
        // 32768.
        this.secondWorker = this.sh >= 0
            ? new ArrayBufferHolder(writeFormat, preparationLimit, readFormat, maxByteLimit, readFormat, sh)
            : new DirectBufferHolder(writeFormat, preparationLimit, readFormat, maxByteLimit, readFormat);
        this.firstWorker = this.sh >= 0
            ? new ArrayBufferHolder(writeFormatAlt, prepRecordingRate, readFormatAlt, bufferLimit, readFormatAlt, sh)
            : new DirectBufferHolder(writeFormatAlt, prepRecordingRate, readFormatAlt, bufferLimit, readFormatAlt);
    }

    @Override
    public void doStart() {
        // The workers are created before the base start logic runs.
        this.configureWorkers();
        super.doStart();
    }

    @Override
    public void doStop() {
        // The getters return null from here until the next start.
        this.secondWorker = null;
        this.firstWorker = null;
    }

    /**
     * Returns the second and the first worker, separated by a slash.
     */
    @Override
    public String toString() {
        return this.secondWorker + "/" + this.firstWorker;
    }

    @Override
    public ByteBufferHolder getFirstWorker() { return this.firstWorker; }

    @Override
    public ByteBufferHolder getSecondWorker() { return this.secondWorker; }
}
