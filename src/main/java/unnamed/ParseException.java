package unnamed;

/** Text that the scanner could not read. */
public final class ParseException extends RuntimeException {

    /**
     * Unchecked, so callers need not declare it.
     */
    public ParseException(String message) {
        super(message);
    }
}
