package unnamed;

import java.io.File;

/** Writes a decoded bitmap into the disk cache (glide ResourceEncoder role). */
public interface Fetcher {
    /**
     * Returns whether the bitmap was written to file.
     */
    boolean cacheBitmap(Object resource, File file, Request request);

    Response createRequest(Request request);
}
