package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A channel that sends a message code with an optional bundle to the other side.
 */
public interface MessageChannel {
    /**
     * Throws RemoteException when the other side's process has gone away.
     */
    void sendMessage(int what, Bundle bundle) throws RemoteException;
}
