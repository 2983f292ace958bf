/*
 * Checked exception that pairs a failure cause with the media Format involved.
 */
package unnamed;

public final class MediaDecodeException extends Exception {

    public final androidx.media3.common.Format format;

    public MediaDecodeException(Throwable cause, androidx.media3.common.Format format) {
        super(cause);
        this.format = format;
    }
}
