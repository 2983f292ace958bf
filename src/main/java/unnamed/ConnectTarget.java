package unnamed;

/** Host and port a connector connects to. */
public final class ConnectTarget {
    public final String host;
    public final int port;

    public ConnectTarget(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        // Produces host and port joined by a colon, e.g. host "h" with port 443 gives "h:443".
        return host + ":" + port;
    }
}
