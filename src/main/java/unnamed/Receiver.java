package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Queries a content provider through a held client (font provider lookups), then releases it. */
public interface Receiver {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    /**
     * Releases the held client, so call it after the last query.
     */
    void close();
}
