package unnamed;

import java.net.Socket;

/** The connected socket of a blocking client connection. */
public final class SocketWrapper {
    /**
     * Closing the socket is left to whoever holds the wrapper.
     */
    public final Socket socket;

    public SocketWrapper(Socket socket) {
        this.socket = socket;
    }
}
