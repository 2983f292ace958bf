package unnamed;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.channels.SocketChannel;
import java.util.TimerTask;

/**
 * Connect timeout of one channel: if the channel is still connecting when this runs, it is closed
 * and the callback is told of the timeout.
 */
public final class ChannelConnectTask extends TimerTask {
    public final NioConnector connector;
    public final SocketChannel channel;
    public final ConnectCallback callback;

    public ChannelConnectTask(NioConnector connector, SocketChannel channel, ConnectCallback callback) {
        this.connector = connector;
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The two-argument remove takes the entry only while it still maps to this task, so a
        // newer task for the channel stays.
        connector.pendingConnections.remove(channel, this);
        // A channel that connected or closed in the meantime is left alone, with nothing reported.
        if (channel.isConnectionPending()) {
            try {
                channel.close();
            } catch (IOException e) {
                NioConnector.logger.handle(e);
            }
            // Reported only after close, so the handler's ClosedChannelException check knows this
            // failure was already told.
            callback.onFailure(new SocketTimeoutException("connect to " + callback.target + " timed out"));
        }
    }
}
