package unnamed;

import java.io.IOException;

/** The error that stopped a media period's loading. */
public final class Failure extends IOException {

    /**
     * The cause is kept as this exception's cause, so callers can unwrap the original error.
     */
    public Failure(Throwable cause) {
        super(cause);
    }
}
