/*
 * Opens a plain or TLS socket for one connect request, connects it synchronously, and hands it on
 * as a session. The socket comes from the callback's SSL options when `callback.ssl` is set, and
 * from the default factory otherwise. After the connect returns, the socket is wrapped with the
 * transfer service's request and response buffers into a session. That session is attached to the
 * callback before a dispatch task for it goes to the configured dispatcher. Because of this order,
 * the dispatched task can always reach the session through the callback.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocket;

public final
class BlockingConnector
extends BaseService
implements Connector {

    public static final
    LoggerAdapter logger =
    LogConfig.getLogger(BlockingConnector.class.getName() );

    public final
    ClientConfig config;

    public BlockingConnector(
        final ClientConfig config
        ) {

        super();

        this.config = config;

        return;
    }

    @Override
    public final
    void connect(final ConnectCallback callback) throws IOException {

        final ConnectTarget    target;

        final Socket socket;

        ClientConfig config = this.config;

        if (!callback.ssl) {
            socket = SocketFactory.getDefault().createSocket();
        } else {
            final SslOptions sslOptions = callback.sslOptions;

            final SSLSocket sslSocket =
            (SSLSocket) sslOptions.sslContext.getSocketFactory().createSocket();
            socket = sslSocket;

            // The SSL options pick the final suite list from the socket's enabled and supported
            // suites; protocols below follow the same pattern.
            final String[] cipherSuites = sslOptions.selectCipherSuites(
                sslSocket.getEnabledCipherSuites(),
                sslSocket.getSupportedCipherSuites()
                );
            sslSocket.setEnabledCipherSuites(cipherSuites);

            final String[] protocols = sslOptions.selectProtocols(
                sslSocket.getEnabledProtocols(),
                sslSocket.getSupportedProtocols()
                );
            sslSocket.setEnabledProtocols(protocols);
        }

        // A timeout of zero makes reads on this socket block with no time limit.
        socket.setSoTimeout(0);
        socket.setTcpNoDelay(true);

        target = callback.target;

        // Blocks the calling thread until the connection is made or `config.connectTimeout`
        // elapses; a failure is thrown to the caller as an IOException.
        socket.connect(
            new InetSocketAddress(target.host, target.port)
            , config.connectTimeout
            );

        final SocketWrapper wrapper = new SocketWrapper(socket);

        final ConnectionSession session;

	final TransferService transferService = config.transferService;
        session = new ConnectionSession(
            transferService.requestBuffers,
            transferService.responseBuffers,
            wrapper
            );

	// The session starts out flagged as not connected even though the socket connect has already
	// returned.
	session.connected = false;

        session.callback = callback;

        // The callback gets the session before the dispatch task is queued, so the task never sees
        // a callback without one.
        callback.setSession(session);

        final DispatchRunnable task =
        new DispatchRunnable(session, 0xF, callback, false);

        config.dispatcher.execute(task);

        return;
    }

}
