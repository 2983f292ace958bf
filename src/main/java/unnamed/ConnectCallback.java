package unnamed;

/**
 * A request for a connection to target (over TLS when sslOptions is given). The connector hands
 * it the new session, or the failure; as the session's {@link StepRunner} it runs the exchange.
 */
public abstract class ConnectCallback implements StepRunner {
    public final ConnectTarget target;
    public final boolean ssl;
    public final SslOptions sslOptions;

    public ConnectCallback(ConnectTarget target, SslOptions sslOptions) {
        this.target = target;
        this.sslOptions = sslOptions;
        // ssl is derived from sslOptions alone, so the two can never disagree.
        this.ssl = sslOptions != null;
    }

    /**
     * The connector calls this on success and onFailure when the connection fails.
     */
    public abstract void setSession(ConnectionSession session);

    public abstract void onFailure(Exception e);

    /** Runs one round of the exchange on the connected session; returns the step to run next. */
    public abstract Step exchange(ConnectionSession session) throws java.io.IOException;
}
