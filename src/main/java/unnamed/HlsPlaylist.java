package unnamed;

import androidx.media3.exoplayer.offline.FilterableManifest;

import java.util.Collections;
import java.util.List;

/** An HLS playlist (multivariant or media): its base URI, its tag lines and shared flags. */
public abstract class HlsPlaylist implements FilterableManifest {

    /** The URI the playlist was loaded from; relative URIs inside it resolve against this. */
    public final String baseUri;

    /** The tag lines (starting with #EXT) of the playlist, in order. */
    public final List<String> tags;

    /** Whether #EXT-X-INDEPENDENT-SEGMENTS is set. */
    public final boolean hasIndependentSegments;

    /**
     * The parser keeps only #EXT lines in tags. Lines that are plain # comments are not kept.
     */
    public HlsPlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        // A read-only view: the caller's list can still change underneath it.
        this.tags = Collections.unmodifiableList(tags);
        this.hasIndependentSegments = hasIndependentSegments;
    }
}
