package unnamed;

import java.io.IOException;

/** Opens a connection to the callback's target and reports the outcome to the callback. */
public interface Connector {
    /**
     * The outcome goes to the callback, but an IOException may also be thrown directly.
     */
    void connect(ConnectCallback callback) throws IOException;
}
