package unnamed;

/**
 * A sequence of bits kept in a byte array sized for the longest key allowed (maxKeyLenBits);
 * two sequences are equal when they have the same length and the same bits.
 */
public abstract class AbstractByteSequence implements ByteKey {
    private final byte[] bytes;
    private final int numBits;

    /** Takes the first numBytes of bytes, of which the first numBits bits count. */
    protected AbstractByteSequence(int maxKeyLenBits, byte[] bytes, int numBytes, int numBits) {
        // Rounds up to whole bytes; for example, 12 bits need 2 bytes. Bytes past numBytes stay
        // zero.
        this.bytes = new byte[(maxKeyLenBits + 7) / 8];
        System.arraycopy(bytes, 0, this.bytes, 0, numBytes);
        this.numBits = numBits;
    }

    /** Two hex digits a byte, e.g. "0a1f" is 16 bits. */
    protected AbstractByteSequence(String hexString) {
        int numDigits = hexString.length();
        // An odd digit count leaves the last low nibble zero; "abc" gives 2 bytes and 12 bits.
        this.bytes = new byte[(numDigits + 1) / 2];
        for (int i = 0; i < numDigits; i++) {
            int digit = Character.digit(hexString.charAt(i), 16);
            if (digit < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hexString);
            }
            // Even positions fill the high nibble, so "0a1f" gives the bytes 0x0a and 0x1f.
            bytes[i / 2] |= (byte) (i % 2 == 0 ? digit << 4 : digit);
        }
        this.numBits = numDigits * 4;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public int getNumBits() {
        return numBits;
    }

    protected final boolean equalsKey(ByteKey other) {
        if (other.getNumBits() != numBits) {
            return false;
        }
        byte[] otherBytes = other.getBytes();
        // Only the first numBits bits count, so padding bits do not affect equality; hashCode
        // reads the same bits.
        for (int i = 0; i < numBits; i++) {
            if (bit(bytes, i) != bit(otherBytes, i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = numBits;
        for (int i = 0; i < numBits; i++) {
            hash = hash * 31 + bit(bytes, i);
        }
        return hash;
    }

    private static int bit(byte[] bytes, int i) {
        // Bit 0 is the most significant bit of byte 0.
        return (bytes[i / 8] >> (7 - i % 8)) & 1;
    }
}
