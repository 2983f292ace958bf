/*
 * Connects a `SocketChannel` for a request, either blocking or non-blocking depending on
 * `config.blocking`. In blocking mode the socket connects with the timeout, is then switched to
 * non-blocking, and is passed to the helper's `handleConnected`. In non-blocking mode the connect
 * is only started, the channel is passed to the helper, and a timeout task is scheduled on the
 * configured timer. That task is also recorded in `pendingConnections` under its channel. An
 * unresolved address or an IOException during setup closes the channel and is reported through
 * `callback.onFailure` rather than thrown.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SocketChannel;
import java.nio.channels.UnresolvedAddressException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * NIO-based connector.
 */
public final
class NioConnector
extends ChannelConnector
implements Connector {

    public static final
    LoggerAdapter logger = LogConfig.getLogger(NioConnector.class.getName() );

    /**
     * One helper instance handles the connected channel in both connect modes.
     */
    public final
    ChannelHandler connectHelper = new ChannelHandler(this);

    /**
     * Pending non-blocking connections.
     */
    public final
    ConcurrentHashMap<SocketChannel, ChannelConnectTask> pendingConnections =
    new ConcurrentHashMap<SocketChannel, ChannelConnectTask>();

    public final
    ClientConfig config;

    public NioConnector(final ClientConfig config) {

        super();

        this.config = config;

        // The config is registered first with flag false, and then the helper with flag true.
        init(config, false);
        init(connectHelper, true);

        return;
    }

    @Override
    public final
    void connect(final ConnectCallback callback) throws IOException {

        final ConnectTarget target;
        SocketChannel channel;
        final Socket socket;
        final ChannelHandler handler;

        Exception error = null;

        ClientConfig config = this.config;

        channel = null;

        try {

            channel = SocketChannel.open();

            target = callback.target;

            socket = channel.socket();
            socket.setTcpNoDelay(true);

            // The blocking branch finishes the TCP connect here under the timeout before handing
            // off. The other branch only starts the connect and relies on the scheduled task to
            // cover the timeout.
            if (config.blocking) {
                handler = connectHelper;

                socket.connect(
                    new InetSocketAddress(target.host, target.port)
                    , config.connectTimeout
                    );

                // The channel is switched to non-blocking only after the blocking connect
                // completes, so the handler always receives a non-blocking channel.
                channel.configureBlocking(false);
                handler.handleConnected(channel, callback);
            } else {
                handler = connectHelper;

                channel.configureBlocking(false);
                // In non-blocking mode this call can return before the connection is established.
                channel.connect(
                    new InetSocketAddress(target.host, target.port)
                    );

                handler.handleConnected(channel, callback);

                final ChannelConnectTask connectTask =
                new ChannelConnectTask(this, channel, callback);

                final long timeout = config.connectTimeout;
                final Scheduler timer = config.timer;
                // The delay is the connect timeout minus the timer's own delay, so a 5000 timeout
                // with a timer delay of 100 schedules the task 100 earlier, at 4900.
                timer.schedule(connectTask, timeout - timer.delay);

                // The task is recorded under its channel after scheduling; a second connect on the
                // same channel object would replace the entry.
                pendingConnections.put(channel, connectTask);
            }  // else
        } catch (final UnresolvedAddressException ex) {
            if (channel != null) {
                channel.close();
            }

            error = ex;
        } catch (final IOException ex) {
            if (channel != null) {
                channel.close();
            }

            error = ex;
        }  // try-catch

        // Setup failures reach the caller only through the callback; the only IOException this
        // method can throw comes from `close()` inside the catch blocks.
        if (null != error) {
            callback.onFailure(error);
        }

        return;
    }

}
