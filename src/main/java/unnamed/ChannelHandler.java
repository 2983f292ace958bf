package unnamed;

import java.io.IOException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SocketChannel;

/**
 * Finishes a channel's connect on the client's executor (waiting while it is still pending), then
 * hands a blocking session over the channel's socket to the callback and runs it.
 */
public final class ChannelHandler {
    public final NioConnector connector;

    public ChannelHandler(NioConnector connector) {
        this.connector = connector;
    }

    public void handleConnected(final SocketChannel channel, final ConnectCallback callback) {
        final ClientConfig config = connector.config;
        // Runs off the caller's thread, since finishConnect in blocking mode waits until the
        // connect ends.
        config.dispatcher.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocking mode makes finishConnect wait for the connect instead of returning
                    // false while it is pending.
                    channel.configureBlocking(true);
                    channel.finishConnect();
                } catch (IOException e) {
                    // The timeout is cancelled on failure too, so it cannot close the channel
                    // again or report a second time.
                    cancelTimeout(channel);
                    // A channel closed by its connect timeout was already reported by the timeout task.
                    if (!(e instanceof ClosedChannelException)) {
                        try {
                            channel.close();
                        } catch (IOException e2) {
                            NioConnector.logger.handle(e2);
                        }
                        callback.onFailure(e);
                    }
                    return;
                }
                // Cancelled before the session starts, so the timeout cannot close a connected
                // channel.
                cancelTimeout(channel);
                TransferService transferService = config.transferService;
                ConnectionSession session = new ConnectionSession(
                        transferService.requestBuffers, transferService.responseBuffers, new SocketWrapper(channel.socket()));
                session.connected = false;
                session.callback = callback;
                callback.setSession(session);
                // Runs on this executor thread, which stays busy until the runnable returns.
                new DispatchRunnable(session, 0xF, callback, false).run();
            }
        });
    }

    private void cancelTimeout(SocketChannel channel) {
        // Removing the entry also means the timeout task's own remove finds nothing if it still
        // runs.
        ChannelConnectTask task = connector.pendingConnections.remove(channel);
        if (task != null) {
            task.cancel();
        }
    }
}
