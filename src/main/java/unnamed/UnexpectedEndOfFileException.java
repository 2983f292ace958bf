package unnamed;

import java.io.IOException;

/**
 * Thrown when the end of a file is reached unexpectedly.
 */
public final class UnexpectedEndOfFileException extends IOException {

    private static final long serialVersionUID = 1L;

    /**
     * The message is fixed, and no cause is attached.
     */
    public UnexpectedEndOfFileException() {
        super("Unexpectedly reached end of a file");
    }

}
