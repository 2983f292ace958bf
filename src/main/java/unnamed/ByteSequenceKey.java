/*
 * A byte-sequence key built from raw bytes with bit lengths or from a hex string, equal to any
 * ByteKey whose key content matches.
 */
package unnamed;

public class ByteSequenceKey extends AbstractByteSequence implements ByteKey {
    public ByteSequenceKey(int maxKeyLenBits, byte[] bytes, int numBytes, int numBits) {
        super(maxKeyLenBits, bytes, numBytes, numBits);
    }

    public ByteSequenceKey(String hexString) {
        super(hexString);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ByteKey && equalsKey((ByteKey) obj);
    }
}
