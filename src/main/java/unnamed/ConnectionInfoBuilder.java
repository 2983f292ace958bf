package unnamed;

/**
 * Mutable fields of a {@link ConnectionInfo}; the ConnectionInfo constructor copies them once.
 */
public final class ConnectionInfoBuilder {
    /**
     * Changes made after the ConnectionInfo is built do not reach it, because it copies these
     * fields only once.
     */
    public String host;
    public int port;
    public String path;
    public int mode;
    public String user;
    public String password;
    public String token;
    public int version;
}
