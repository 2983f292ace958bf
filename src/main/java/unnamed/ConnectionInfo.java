/*
 * Holds one connection's settings as an immutable value. Host, port, path, mode, credentials and
 * version come from a builder, and the TLS option map and proxy are passed in separately. `equals`
 * and `hashCode` both cover every field, so equal instances hash alike and can serve as map keys.
 */
package unnamed;

import java.net.Proxy;
import java.util.Map;
import java.util.Objects;

public final
class ConnectionInfo {

    public final String host;
    public final int port;

    public final String path;
    public final int mode;

    public final String user;
    public final String password;
    public final String token;

    public final int version;

    /*
     * TLS
     */
    public final Map tlsOptions;

    /*
     * Proxy.
     */

    public final Proxy proxy;

    public ConnectionInfo(
        final ConnectionInfoBuilder builder
        , final Map tlsOptions
        , final Proxy proxy
        ) {

        super();

        this.host = builder.host;
        this.port = builder.port;

        this.path = builder.path;
        this.mode = builder.mode;

        this.user = builder.user;
        this.password = builder.password;
        this.token = builder.token;

        this.version = builder.version;

        this.tlsOptions = tlsOptions;
        this.proxy = proxy;

        return;
    }

    @Override
    public final
    boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        if ((null == o) || ((getClass() != o.getClass()))) {
            return false;
        }

        final ConnectionInfo that = (ConnectionInfo) o;

        // These comparisons call methods on host, path, tlsOptions and proxy directly, so those
        // fields must be non-null; the credentials are checked separately below through
        // `Objects.equals`, which lets them be null.
        if ((host.equals(that.host)) && ((port == that.port)) &&
            ((path.equals(that.path)) && (mode == that.mode)) &&
            (version == that.version) && (tlsOptions.equals(that.tlsOptions)) &&
            (proxy.equals(that.proxy))
            ) {

            if  (
                    Objects.equals(user, that.user) &&
                    Objects.equals(password, that.password) &&
                    Objects.equals(token, that.token)
                ) {

                return true;
            }
        }  // if

        return false;
    }

    @Override
    public final
    int hashCode() {

        // Each field is folded in with a multiplier of 31, in the same field order that `equals`
        // compares them.
        int result = HashUtil.combine(
            (HashUtil.combine(217, 31, host) + port) * 31, 31, path);

        result = (result + mode) * 31;

        result = (result + version) * 31;

        result = (tlsOptions.hashCode() + result) * 31;
        result = (proxy.hashCode() + result) * 31;

        // A null user, password or token adds 0, which matches `equals` treating two nulls as
        // equal.
        result = (result + ((null == user) ? 0 : user.hashCode())) * 31;
        result = (result + ((null == password) ? 0 : password.hashCode())) * 31;
        // The last term is added without a further multiply by 31.
        result = result + ((null != token) ? token.hashCode() : 0);

        return result;
    }

}
