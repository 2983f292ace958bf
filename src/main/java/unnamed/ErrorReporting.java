package unnamed;

/**
 * Where the client pieces report I/O failures of their step chains.
 */
public final class ErrorReporting {
    public static final ErrorReporter reporter = new ErrorReporter();

    private ErrorReporting() {
    }
}
