package unnamed;

/**
 * Immutable holder of a chunk header, its payload bytes and whether the payload is compressed.
 */
public final class EncodedChunk {
    public final Header header;
    public final byte[] payload;
    public final boolean compressed;

    public EncodedChunk(final Header h, final byte[] p, final boolean c) {
        this.header = h;
        this.payload = p;
        this.compressed = c;
    }
}
