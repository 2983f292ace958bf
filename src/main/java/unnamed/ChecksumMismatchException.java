package unnamed;

import java.io.IOException;

/**
 * Thrown by a ByteStream transfer when a checksum does not match the data.
 */
public class ChecksumMismatchException extends IOException {
}
