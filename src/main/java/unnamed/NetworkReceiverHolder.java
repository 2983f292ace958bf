/*
 * Holds one shared NetworkUtils network-change receiver, created at class load.
 */
package unnamed;

import com.blankj.utilcode.util.NetworkUtils;

public abstract class NetworkReceiverHolder {
    public static final NetworkUtils.NetworkChangedReceiver receiver = new NetworkUtils.NetworkChangedReceiver();
}
