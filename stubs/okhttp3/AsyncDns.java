// Stands in for okhttp 5's okhttp3.AsyncDns (okhttp 4.12 here has none): a DNS resolver, and the
// helper that asks several of them, under the obfuscated name the app's code uses.
package okhttp3;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public interface AsyncDns {
    /**
     * okhttp 5's AsyncDns answers through a callback; this lookup blocks until it returns.
     */
    List<InetAddress> lookup(String hostname) throws UnknownHostException;

    final class Companion {
        /** The addresses that all the resolvers give for the host name. */
        public static List<InetAddress> 宝盒完全免费(AsyncDns[] resolvers, String hostname) {
            List<InetAddress> addresses = new ArrayList<>();
            for (AsyncDns dns : resolvers) {
                try {
                    addresses.addAll(dns.lookup(hostname));
                } catch (UnknownHostException ignored) {
                }
            }
            return addresses;
        }
    }
}
