package unnamed;

import java.io.IOException;

/**
 * Thrown by a ByteStream transfer when a read goes past the end of the available data.
 */
public class ReadOverflowException extends IOException {
}
