package unnamed;

/**
 * Unchecked, so callers need not declare or catch it.
 */
public final class MediaException extends RuntimeException {

    public MediaException(String str) {
        super(str);
    }

    public MediaException(String str, Throwable th) {
        super(str, th);
    }
}
