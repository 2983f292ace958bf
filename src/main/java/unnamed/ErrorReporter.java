package unnamed;

/**
 * Reports errors and messages of the app.
 */
public class ErrorReporter {
}
