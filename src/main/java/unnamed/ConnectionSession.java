package unnamed;

import java.io.IOException;

/**
 * A client connection on a blocking socket, with its request and response buffer holders. Each
 * step runs one round of its callback's exchange; the session counts as connected from its first
 * step on.
 */
public final class ConnectionSession extends StartStep {
    public final ByteBufferHolder requestBuffers;
    public final ByteBufferHolder responseBuffers;
    public final SocketWrapper endpoint;
    public boolean connected;
    public ConnectCallback callback;

    public ConnectionSession(ByteBufferHolder requestBuffers, ByteBufferHolder responseBuffers, SocketWrapper endpoint) {
        this.requestBuffers = requestBuffers;
        this.responseBuffers = responseBuffers;
        this.endpoint = endpoint;
    }

    @Override
    public Step execute() throws IOException {
        // Set before the exchange, so the session counts as connected even if the exchange throws.
        connected = true;
        // callback must be set before the first step, or this throws NullPointerException.
        return callback.exchange(this);
    }
}
