package unnamed;

import java.nio.ByteBuffer;

/** Array buffer also seen as a (non-direct) NIO buffer over the same bytes. */
public final class IndirectBuffer extends ByteArrayBuffer {
    public final ByteBuffer buffer;

    public IndirectBuffer(int size) {
        super(size);
        // ByteBuffer.wrap shares the array, so a write through either view shows in the other.
        this.buffer = ByteBuffer.wrap(array);
    }
}
