package unnamed;

/**
 * Result type of {@link StringDecoder#getConfig()} and {@link StringDecoder#decodeChunk(int, byte[])}.
 */
public class DecoderConfig {
    /** Detection still running. */
    public static final DecoderConfig DETECTING = new DecoderConfig();
    /** The data is sure to be in this decoder's charset. */
    public static final DecoderConfig FOUND_IT = new DecoderConfig();
    /** The data is sure not to be in this decoder's charset. */
    public static final DecoderConfig NOT_ME = new DecoderConfig();
}
