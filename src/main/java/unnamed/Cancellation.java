/*
 * Immutable cancellation state made of a flag and an optional cause. The shared NOT_CANCELLED and
 * CANCELLED instances are built only when Assertions.ENABLED is false; otherwise both stay null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class Cancellation {
    public static Cancellation NOT_CANCELLED;
    public static Cancellation CANCELLED;
    public final boolean isCancelled;
    public final Throwable cause;

    static {
        if (Assertions.ENABLED) {
            NOT_CANCELLED = null;
            CANCELLED = null;
        } else {
            NOT_CANCELLED = new Cancellation(false, null);
            CANCELLED = new Cancellation(true, null);
        }
    }

    public Cancellation(boolean isCancelled, CancellationException cause) {
        this.isCancelled = isCancelled;
        this.cause = cause;
    }
}
