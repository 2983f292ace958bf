/*
 * Feeds a key and a Long value into a MessageDigest by writing the long into a ByteBuffer and
 * hashing the bytes. The same object also gives positioned access to the buffer and bounds-checked
 * short reads from it.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class LongDigestSource implements DigestSource, DigestUpdater {
    public final ByteBuffer buffer;

    @Override
    public final void onReset() {
    }

    @Override
    public final void updateDigest(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        Long value = (Long) obj;
        messageDigest.update(keyBytes);
        // The buffer is shared state, so writes to it are serialized on it. Position 0 makes
        // putLong fill bytes 0 to 7; with the default 8-byte buffer, array() then holds exactly
        // those bytes, big-endian by ByteBuffer default.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putLong(value.longValue()).array());
        }
    }

    @Override
    public final Object getBuffer() {
        ((Buffer) this.buffer).position(0);
        return this.buffer;
    }

    public final short readShort(int offset) {
        // Gives -1 when fewer than 2 bytes remain from offset; with limit 10 and position 0,
        // offset 8 reads a short and offset 9 returns -1.
        return (short) (this.buffer.remaining() - offset >= 2 ? this.buffer.getShort(offset) : -1);
    }

    public LongDigestSource() {
        this.buffer = ByteBuffer.allocate(8);
    }

    public LongDigestSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public LongDigestSource(byte[] bytes, int limit) {
        // The limit caps the readable bytes, for example the first 10 of a 16-byte array.
        this.buffer = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }
}
