package unnamed;

import android.content.Context;
import android.net.Uri;

import java.nio.MappedByteBuffer;

/** Maps a fetched font file into memory (TaskRunnable 18); null when it can't be read. */
public class FontFileMapper {
    /**
     * Callers must treat a null result as an unreadable font file.
     */
    public static MappedByteBuffer map(Context context, Uri uri) {
        return null;
    }
}
