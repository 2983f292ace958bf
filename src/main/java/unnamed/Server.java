package unnamed;

import java.io.IOException;

/**
 * Server side of a connector: acceptor threads register in acceptorThreads by slot and call
 * accept() while the server runs.
 */
public abstract class Server extends BaseService {
    public static final LoggerAdapter handler = LogConfig.getLogger(Server.class.getName());

    /**
     * One slot per acceptor thread, indexed by that thread's slot number.
     */
    public Thread[] acceptorThreads;

    /** Waits for one incoming connection and hands it on. */
    public abstract void accept() throws IOException, InterruptedException;
}
