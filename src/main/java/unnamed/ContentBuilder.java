package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds the content handed to a view's receiver (androidx ContentInfoCompat builder shape): the
 * link URI, extras and flags go onto the clip before build().
 */
public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);

    /**
     * Call this last, after the setters whose values the content should carry.
     */
    ContentInfoCompat build();
}
