/*
 * Unchecked exception that carries either a wrapped cause or a plain message.
 */
package unnamed;

public final class CheckedRuntimeException extends RuntimeException {
    public CheckedRuntimeException(Throwable t) {
        super(t);
        // This runs after super, so a null cause still fails here with a NullPointerException
        // naming t.
        java.util.Objects.requireNonNull(t, "t");
    }

    public CheckedRuntimeException(String s) {
        super(s);
    }
}
