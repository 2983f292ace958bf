package unnamed;

/** A uri that can't be resolved. */
public class ResolveException extends Exception {
    /**
     * Checked, so every resolveUri caller has to handle or declare it.
     */
    public ResolveException(String message) {
        super(message);
    }
}
