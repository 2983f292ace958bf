package unnamed;

import java.io.IOException;

/**
 * Thrown by a ByteStream transfer when a chunk declares an impossible size.
 */
public class ChunkSizeException extends IOException {
}
