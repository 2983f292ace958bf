package unnamed;

/** A key made of a sequence of bits, stored most significant bit first in bytes. */
public interface ByteKey {
    byte[] getBytes();

    /**
     * Counts only the key's bits; with the most significant bit first, later bits of the last byte
     * are not part of it.
     */
    int getNumBits();
}
