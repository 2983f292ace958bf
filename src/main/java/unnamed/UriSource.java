package unnamed;

import android.net.Uri;

/**
 * One playlist being loaded by URI (media3 HLS playlist-bundle shape). loadingActive is true while a
 * delayed load is pending.
 */
public abstract class UriSource {
    /**
     * Subclasses and callers set and clear this flag. The abstract methods here cannot touch it.
     */
    public boolean loadingActive;

    /** Loads the playlist now. */
    public abstract void open(Uri uri);

    /** The playlist has been loaded; primary says whether it is the primary one. */
    public abstract void onLoaded(boolean primary);
}
