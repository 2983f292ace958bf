package unnamed;

import java.io.IOException;

/**
 * Thrown by a ByteStream transfer when the data does not follow its format.
 */
public class MalformedDataException extends IOException {
}
