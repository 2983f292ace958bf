package unnamed;

import java.net.ServerSocket;

/**
 * A {@link Server} listening on a server socket; a null socket means it is not open.
 */
public abstract class SocketServer extends Server {
    /**
     * Volatile, so a socket set or cleared on one thread is seen by the others.
     */
    public volatile ServerSocket socket;
}
