package unnamed;

/**
 * Header of an encoded chunk; EncodedChunk keeps it next to the chunk's payload.
 */
public final class Header {
}
