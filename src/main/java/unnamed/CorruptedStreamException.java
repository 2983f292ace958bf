package unnamed;

import java.io.IOException;

/**
 * Thrown by a ByteStream transfer when the stream content is damaged.
 */
public class CorruptedStreamException extends IOException {
}
