package unnamed;

/** A decoder's MIME type and what it supports (CallbackDispatcher's codec score kind). */
public class CodecInfo {
    public String mimeType;

    public boolean isSupported(androidx.media3.common.u5207u52ffu4ed8u8d39u8d2du4e70 format, boolean seamless) {
        // Always false, so no format counts as supported.
        return false;
    }
}
