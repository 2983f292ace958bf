package unnamed;

import java.io.IOException;

/**
 * One network connection as seen by its idle handling: whether it is closed or in use, and how
 * to release or close it.
 */
public interface RealConnection {
    boolean isClosed();

    boolean isInUse();

    /**
     * Both may throw IOException, which callers must handle.
     */
    void release() throws IOException;

    void close() throws IOException;
}
