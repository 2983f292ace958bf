package unnamed;

import android.net.Uri;

import androidx.media3.common.Format;

/** A variant stream of a multivariant HLS playlist (#EXT-X-STREAM-INF and the URI line after it). */
public final class HlsVariant {

    /** The variant's media playlist URL. */
    public final Uri url;

    /** Bitrate (BANDWIDTH), size (RESOLUTION), codecs (CODECS) and frame rate of the variant. */
    public final Format format;

    /** The AUDIO group id the variant plays with, or null. */
    public final String audioGroupId;

    /** The SUBTITLES group id, or null. */
    public final String subtitleGroupId;

    /** The CLOSED-CAPTIONS group id, or null. */
    public final String captionGroupId;

    /**
     * Group ids are kept as written. The parser passes a CLOSED-CAPTIONS of NONE as null, and null
     * elsewhere means the attribute was absent.
     */
    public HlsVariant(Uri url, Format format, String audioGroupId, String subtitleGroupId, String captionGroupId) {
        this.url = url;
        this.format = format;
        this.audioGroupId = audioGroupId;
        this.subtitleGroupId = subtitleGroupId;
        this.captionGroupId = captionGroupId;
    }
}
