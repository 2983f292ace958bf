package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Committed content (content URI, description, optional link URI) before API 25. */
public final class LinkInfoLegacy {
    /**
     * The three fields mirror the InputContentInfo arguments, so both API levels carry the same
     * data.
     */
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public LinkInfoLegacy(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
