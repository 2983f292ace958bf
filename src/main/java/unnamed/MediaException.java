/*
 * An unchecked exception carrying a message and, optionally, an underlying cause.
 */
package unnamed;

public final class MediaException extends RuntimeException {

    public MediaException(String message) {
        super(message);
    }

    public MediaException(String message, Throwable cause) {
        super(message, cause);
    }
}
