/*
 * Describes three buffer kinds, each picked by a BufferType, and both builds and recognises
 * buffers of those kinds. Primary and secondary buffers are built with the index stored at
 * construction, while tertiary buffers take their size on each call. The two match methods first
 * require the buffer's index to equal the stored one, then check that its class fits the stored
 * type. Subclasses supply allocation, retrieval and release of the actual buffers.
 */
package unnamed;

public abstract class ByteBufferHolder {
    public final BufferType primaryType;
    public final int primaryIndex;
    public final BufferType secondaryType;
    public final int secondaryIndex;
    public final BufferType tertiaryType;

    public ByteBufferHolder(BufferType primaryType, int primaryIndex, BufferType secondaryType, int secondaryIndex, BufferType tertiaryType) {
        this.primaryType = primaryType;
        this.primaryIndex = primaryIndex;
        this.secondaryType = secondaryType;
        this.secondaryIndex = secondaryIndex;
        this.tertiaryType = tertiaryType;
    }

    public abstract Buffer allocateBuffer(int size);

    public final BufferBase createPrimary() {
        // A BufferType outside the three cases throws IllegalStateException, and a null type makes
        // the enum switch throw NullPointerException.
        switch(this.primaryType) {
            case BYTE_ARRAY:
                return new ByteArrayBuffer(this.primaryIndex);
            case DIRECT:
                return new DirectBuffer(this.primaryIndex);
            case INDIRECT:
                return new IndirectBuffer(this.primaryIndex);
            default:
                throw new IllegalStateException();
        }
    }

    public abstract Buffer getPrimaryBuffer();

    public final BufferBase createSecondary() {
        switch(this.secondaryType) {
            case BYTE_ARRAY:
                return new ByteArrayBuffer(this.secondaryIndex);
            case DIRECT:
                return new DirectBuffer(this.secondaryIndex);
            case INDIRECT:
                return new IndirectBuffer(this.secondaryIndex);
            default:
                throw new IllegalStateException();
        }
    }

    public final BufferBase createTertiary(int bufferSize) {
        // Unlike the other two create methods, the argument here sets the buffer size instead of a
        // stored index.
        switch(this.tertiaryType) {
            case BYTE_ARRAY:
                return new ByteArrayBuffer(bufferSize);
            case DIRECT:
                return new DirectBuffer(bufferSize);
            case INDIRECT:
                return new IndirectBuffer(bufferSize);
            default:
                throw new IllegalStateException();
        }
    }

    public abstract Buffer getSecondaryBuffer();

    public final boolean isPrimaryMatch(Buffer buffer) {
        // The index check comes first. For BYTE_ARRAY an IndirectBuffer is rejected even when it
        // is also a ByteArrayBuffer, so an IndirectBuffer with index 5 fails a BYTE_ARRAY holder
        // with index 5 but passes an INDIRECT holder with index 5.
        if(buffer.getIndex() == this.primaryIndex) {
            switch(this.primaryType) {
                case BYTE_ARRAY:
                    boolean flag = buffer instanceof ByteArrayBuffer && !(buffer instanceof IndirectBuffer) ? true : false;
                    return flag;
                case DIRECT:
                    return buffer instanceof DirectBuffer;
                case INDIRECT:
                    return buffer instanceof IndirectBuffer;
            }

            // A type with no case falls through to false here, whereas the create methods throw.
            return false;
        }

        return false;
    }

    public final boolean isSecondaryMatch(Buffer buffer) {
        // Applies the same index-then-class rules as isPrimaryMatch, using the secondary fields.
        if(buffer.getIndex() == this.secondaryIndex) {
            switch(this.secondaryType) {
                case BYTE_ARRAY:
                    boolean flag = buffer instanceof ByteArrayBuffer && !(buffer instanceof IndirectBuffer) ? true : false;
                    return flag;
                case DIRECT:
                    return buffer instanceof DirectBuffer;
                case INDIRECT:
                    return buffer instanceof IndirectBuffer;
            }

            return false;
        }

        return false;
    }

    public abstract void releaseBuffer(Buffer buffer);
}
