package unnamed;

/** Holds a session's transport client. */
public class ServiceHolder {
    /**
     * Untyped, so users cast it back to the client they stored.
     */
    public Object value;
}
