package unnamed;

/** The server refused the transport asked for; playback may retry over TCP. */
public class TcpError extends RtspIoException {
    /**
     * Takes only a message; no cause is chained.
     */
    public TcpError(String message) {
        super(message);
    }
}
