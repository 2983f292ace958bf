/*
 * Holds a header together with its payload bytes and a flag saying whether that payload is
 * compressed.
 */
package unnamed;

public final class EncodedChunk {
    public final Header header;
    public final byte[] payload;
    public final boolean compressed;

    public EncodedChunk(final Header header, final byte[] payload, final boolean compressed) {
        this.header = header;
        this.payload = payload;
        this.compressed = compressed;
    }
}
