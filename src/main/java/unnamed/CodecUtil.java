package unnamed;

/** Codec helpers. */
public final class CodecUtil {
    /** The other MIME type a format may be decoded as; none here. */
    public static String getAlternativeMimeType(androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 format) {
        // Always null, so no second MIME type is ever tried.
        return null;
    }
}
