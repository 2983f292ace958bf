package unnamed;

/**
 * Reads big-endian values from a byte array (media3 ParsableByteArray shape; that class is final).
 * {@code position} is the read offset and {@code limit} the end of the readable data.
 */
public final class BitReader {
    public byte[] buffer;
    public int position;
    public int limit;

    public BitReader() {
        // Empty: limit and position stay 0, so size() is 0.
        this.buffer = new byte[0];
    }

    /**
     * A zero-filled buffer of limit bytes, all readable.
     */
    public BitReader(int limit) {
        this.buffer = new byte[limit];
        this.limit = limit;
    }

    public BitReader(byte[] data) {
        // The array is kept, not copied: later changes to it show through.
        this.buffer = data;
        this.limit = data.length;
    }

    /** Moves the read offset; it must lie within 0..limit. */
    public void seek(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " out of 0.." + limit);
        }
        this.position = position;
    }

    /** Bytes left to read. */
    public int size() {
        return limit - position;
    }

    public int readInt() {
        // Needs size() >= 4; position moves by 4. Example: bytes 00 00 01 02 give 258.
        return (buffer[position++] & 0xFF) << 24
                | (buffer[position++] & 0xFF) << 16
                | (buffer[position++] & 0xFF) << 8
                | (buffer[position++] & 0xFF);
    }

    public long readLong() {
        // The high word is read first; the low word is masked so its sign does not fill the top 32
        // bits. Example: high 1, low FF FF FF FF gives 0x1FFFFFFFF.
        return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL);
    }

    /** An unsigned 32-bit value as an int; a value above Integer.MAX_VALUE throws. */
    public int readUnsignedIntToInt() {
        int result = readInt();
        if (result < 0) {
            // Example: bytes 80 00 00 00 read as -2147483648 and throw.
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }

    /** Copies length bytes into dest starting at offset, and moves past them. */
    public void readBytes(int offset, byte[] dest, int length) {
        // System.arraycopy throws if the array or dest is too short; position moves only after a
        // successful copy.
        System.arraycopy(buffer, position, dest, offset, length);
        position += length;
    }

    /**
     * Copies length bytes into dest at offset (ExtractorInput.readFully shape). With none left,
     * allowEndOfInput gives false; too few left otherwise throws.
     */
    public boolean readBits(byte[] dest, int offset, int length, boolean allowEndOfInput) throws java.io.EOFException {
        // Example: 3 bytes left and length 4 throws even with allowEndOfInput; only exactly 0 left
        // returns false.
        if (size() < length) {
            if (allowEndOfInput && size() == 0) {
                return false;
            }
            throw new java.io.EOFException();
        }
        readBytes(offset, dest, length);
        return true;
    }

    /** Moves the read offset forward by count bytes. */
    public void skip(int count) {
        // Checked by seek: a count past limit, or a negative one before 0, throws and position
        // stays.
        seek(position + count);
    }

    /** An unsigned 24-bit big-endian value (an ID3 tag's "ID3" magic reads as 0x494433). */
    public int readMagic() {
        return (buffer[position++] & 0xFF) << 16
                | (buffer[position++] & 0xFF) << 8
                | (buffer[position++] & 0xFF);
    }

    /** A 28-bit synchsafe length (four bytes of 7 bits each, as ID3 tag sizes are stored). */
    public int readLength() {
        // The top bit of each byte is dropped. Example: 00 00 02 01 gives 2 * 128 + 1 = 257.
        return (buffer[position++] & 0x7F) << 21
                | (buffer[position++] & 0x7F) << 14
                | (buffer[position++] & 0x7F) << 7
                | (buffer[position++] & 0x7F);
    }
}
