package unnamed;

import java.util.concurrent.Executor;

/**
 * Settings and shared parts of a network client: connect timeout in milliseconds, whether to
 * connect blocking, the connection buffers, the executor that runs connection work, and the
 * timeout timer.
 */
public final class ClientConfig {
    public int connectTimeout;
    public boolean blocking;
    /**
     * A single shared reference: every connection made with this config draws on the same buffers.
     */
    public TransferService transferService;
    public Executor dispatcher;
    public Scheduler timer;
}
