/*
 * Static checks that throw IllegalArgumentException for a negative value or a false expression,
 * and NullPointerException carrying the given message for null.
 */
package unnamed;

public abstract class Preconditions {
    public static void checkNonNegative(int value) {
        // Zero passes; only values below zero are rejected, and the exception has no message.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
