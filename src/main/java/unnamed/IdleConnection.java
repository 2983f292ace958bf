/*
 * Pairs a connection with the time it was last used, which defaults to creation time. When its
 * idle timer fires, it either closes or releases that connection.
 */
package unnamed;

import java.io.IOException;

public abstract class IdleConnection implements IdleCallback {
    public static final LoggerAdapter logger = LogConfig.getLogger(IdleConnection.class.getName());
    public final RealConnection connection;
    public final long lastUsedTime;

    public IdleConnection(RealConnection realConnection) {
        this.connection = realConnection;
        this.lastUsedTime = System.currentTimeMillis();
    }

    public IdleConnection(RealConnection realConnection, long lastUsedTime) {
        this.connection = realConnection;
        this.lastUsedTime = lastUsedTime;
    }

    @Override
    public String toString() {
        // Shows only the simple class name and the hex hash, not the connection details.
        return String.format("%s@%x", getClass().getSimpleName(), hashCode());
    }

    @Override
    public void onIdleExpired(long idleTime) {
        LoggerAdapter log = logger;
        RealConnection realConnection = this.connection;
        try {
            log.debug("onIdleExpired {}ms {} {}", new Object[]{Long.valueOf(idleTime), this, realConnection});
            // A connection that is already closed or still in use is closed outright; only an
            // open, unused one is released. If either call throws IOException, the error is logged
            // and close is tried once more, and a second failure is only logged.
            if (realConnection.isClosed() || realConnection.isInUse()) {
                realConnection.close();
            } else {
                realConnection.release();
            }
        } catch (IOException e) {
            log.error(e);
            try {
                realConnection.close();
            } catch (IOException e2) {
                log.error(e2);
            }
        }
    }
}
