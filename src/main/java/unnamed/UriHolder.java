package unnamed;

import android.net.Uri;

/** Holds the URI a posted task works on. */
public class UriHolder {
    /**
     * Final, so the task always works on the URI it was built with.
     */
    public final Uri uri;

    public UriHolder(Uri uri) {
        this.uri = uri;
    }
}
