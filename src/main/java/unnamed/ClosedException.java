package unnamed;

import java.io.EOFException;

/** The other side closed the connection. */
public class ClosedException extends EOFException {
    /**
     * Extends EOFException, so code that catches end of stream also catches a closed connection.
     */
    public ClosedException() {
        super();
    }

    public ClosedException(String message) {
        super(message);
    }
}
