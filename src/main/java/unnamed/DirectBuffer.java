package unnamed;

import java.nio.ByteBuffer;

/** Buffer whose bytes live in a direct NIO buffer of the given size. */
public final class DirectBuffer extends BufferBase {
    public final ByteBuffer buffer;

    public DirectBuffer(int size) {
        super(size);
        this.buffer = ByteBuffer.allocateDirect(size);
    }
}
