/*
 * Exposes an in-memory ByteBuffer as a MediaDataSource, using the buffer's limit as the size and
 * copying bytes from any requested position.
 */
package unnamed;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return this.buffer.limit();
    }

    @Override
    public final int readAt(long position, byte[] data, int offset, int length) {
        // At or past the limit means end of data, so -1 is returned without copying.
        if (position >= this.buffer.limit()) {
            return -1;
        }
        ((Buffer) this.buffer).position((int) position);
        // The copy is capped at the bytes left: limit 100, position 90, length 32 copies 10.
        int count = Math.min(length, this.buffer.remaining());
        this.buffer.get(data, offset, count);
        return count;
    }
}
