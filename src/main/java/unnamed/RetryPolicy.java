/*
 * An immutable value pairing a retry count with an enabled flag. `DEFAULT` is zero retries with
 * retrying disabled.
 */
package unnamed;

public final
class RetryPolicy {

    public static final
    RetryPolicy DEFAULT = new RetryPolicy(0, false);

    public final int retryCount;
    public final boolean enabled;

    public
    RetryPolicy(
        final int retryCount
        , final boolean enabled
        ) {

        super();

        this.retryCount = retryCount;
        this.enabled = enabled;

        return;
    }

    @Override
    public final
    boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        final RetryPolicy that = (RetryPolicy) o;

        if (!((retryCount == that.retryCount) && (enabled == that.enabled)) ) {
            return false;
        }

        return true;
    }

    @Override
    public final
    int hashCode() {
        int flag = (enabled) ? 0x1 : 0x0;
        // The count is shifted left one bit and the flag fills bit 0, so a count of 3 with
        // retrying enabled hashes to 7, and the same count disabled hashes to 6.
        return (retryCount << 1) + flag;
    }

}
