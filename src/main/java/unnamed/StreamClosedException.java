package unnamed;

import java.io.IOException;

/**
 * Thrown by a ByteStream transfer when the stream was already closed.
 */
public class StreamClosedException extends IOException {
}
