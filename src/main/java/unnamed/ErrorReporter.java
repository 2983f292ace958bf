package unnamed;

/**
 * Reports errors and messages of the app.
 */
public class ErrorReporter {

    /** Writes the message to the app log. */
    public static void record(String message) {
        android.util.Log.i("ErrorReporter", String.valueOf(message));
    }
}
