/*
 * Unchecked Android runtime exception that carries only a message and no cause.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class SafeRuntimeException extends AndroidRuntimeException {
    public SafeRuntimeException(String message) {
        super(message);
    }
}
