package unnamed;

import android.net.Uri;

/** A fetched font: its result code (0 OK) and file (TaskRunnable 18). */
public class FontResult {
    /**
     * Only 0 means uri points at a readable font file.
     */
    public int resultCode;
    public Uri uri;
}
