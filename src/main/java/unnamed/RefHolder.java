package unnamed;

/**
 * A mutable holder for one value (Room's DBRefHolder shape).
 */
public final class RefHolder {
    /**
     * Starts null, and access isn't synchronized, so it is meant for use on one thread.
     */
    public Object value;
}
