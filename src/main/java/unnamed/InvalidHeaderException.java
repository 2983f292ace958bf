package unnamed;

import java.io.IOException;

/**
 * Thrown by a ByteStream transfer when a header is not valid.
 */
public class InvalidHeaderException extends IOException {
}
