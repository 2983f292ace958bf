package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLContext;

/**
 * TLS settings of a client connection: the context that makes the sockets, and the cipher suites
 * and protocols that must not be used.
 */
public final class SslOptions {
    public final SSLContext sslContext;
    private final Collection<String> excludedCipherSuites;
    private final Collection<String> excludedProtocols;

    /**
     * The collections are kept by reference, so later changes to them change what select drops.
     */
    public SslOptions(SSLContext sslContext, Collection<String> excludedCipherSuites, Collection<String> excludedProtocols) {
        this.sslContext = sslContext;
        this.excludedCipherSuites = excludedCipherSuites;
        this.excludedProtocols = excludedProtocols;
    }

    /** The enabled cipher suites that are supported and not excluded. */
    public String[] selectCipherSuites(String[] enabled, String[] supported) {
        return select(enabled, supported, excludedCipherSuites);
    }

    /** The enabled protocols that are supported and not excluded. */
    public String[] selectProtocols(String[] enabled, String[] supported) {
        return select(enabled, supported, excludedProtocols);
    }

    /**
     * Keeps the order and any duplicates of enabled. Example: enabled {A,B,C}, supported {A,C},
     * excluded {C} gives {A}. An empty enabled gives an empty array.
     */
    private static String[] select(String[] enabled, String[] supported, Collection<String> excluded) {
        // Arrays.asList wraps supported without copying; contains scans it once per enabled name.
        List<String> supportedList = Arrays.asList(supported);
        List<String> selected = new ArrayList<>();
        for (String name : enabled) {
            if (supportedList.contains(name) && !excluded.contains(name)) {
                selected.add(name);
            }
        }
        return selected.toArray(new String[0]);
    }
}
