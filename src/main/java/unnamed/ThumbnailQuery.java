package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the thumbnail rows of a MediaStore image (Glide ThumbnailQuery shape). */
public interface ThumbnailQuery {
    /**
     * The caller owns the returned cursor and must close it.
     */
    Cursor queryThumbnail(Uri thumbnailUri);
}
