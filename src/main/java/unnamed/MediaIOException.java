package unnamed;

import java.io.IOException;

/** A read failure while resolving media. */
public class MediaIOException extends IOException {
    /**
     * Checked, so callers reading media must catch or declare it.
     */
    public MediaIOException(String message) {
        super(message);
    }
}
