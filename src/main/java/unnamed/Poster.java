package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

/** Writes data to a file (Glide Encoder shape); true when written. */
public interface Poster {
    /**
     * A false return, not an exception, reports a write that failed.
     */
    boolean writeToFile(Object data, File file, Options callback);
}
