package unnamed;

/**
 * Keeps the Format being decoded together with the cause.
 */
public final class MediaDecodeException extends Exception {

    public final androidx.media3.common.Format format;

    public MediaDecodeException(Throwable Cause, androidx.media3.common.Format format) {
        super(Cause);
        this.format = format;
    }
}
