package unnamed;

import android.net.Uri;

import androidx.media3.common.Format;

/** An alternative rendition (#EXT-X-MEDIA) of a multivariant HLS playlist. */
public final class HlsRendition {

    /** The rendition's media playlist URL, or null when it is muxed into the variants. */
    public final Uri url;

    /** Language, label, codecs and role flags of the rendition. */
    public final Format format;

    /** The GROUP-ID the rendition belongs to. */
    public final String groupId;

    /** The NAME of the rendition. */
    public final String name;

    /**
     * A null url means the rendition is muxed. Every closed-caption rendition from the parser has
     * one.
     */
    public HlsRendition(Uri url, Format format, String groupId, String name) {
        this.url = url;
        this.format = format;
        this.groupId = groupId;
        this.name = name;
    }
}
