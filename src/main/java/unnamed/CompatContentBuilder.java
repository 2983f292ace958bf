package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Content builder used below API 31: the clip and source are set as fields, the link URI, extras
 * and flags through the ContentBuilder calls, and build() makes the ContentInfoCompat from them.
 */
public final class CompatContentBuilder implements ContentBuilder {
    /**
     * clip and source are plain fields because ContentBuilder has no setters for them. They must
     * be assigned before build().
     */
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
    }

    @Override
    public ContentInfoCompat build() {
        // clip and source go into the Builder's constructor; the rest are applied on top of them.
        return new ContentInfoCompat.Builder(clip, source)
                .setFlags(flags)
                .setLinkUri(linkUri)
                .setExtras(extras)
                .build();
    }
}
