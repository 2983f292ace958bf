package unnamed;

/** A scratch byte array of a fixed length. */
public final class ByteHolder {
    public final byte[] data;

    public ByteHolder(int length) {
        // Zero-filled; a negative length throws NegativeArraySizeException.
        this.data = new byte[length];
    }
}
