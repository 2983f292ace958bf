/*
 * An IOException subtype with message, message-plus-cause and cause-only constructors, each passed
 * straight to IOException.
 */
package unnamed;

import java.io.IOException;

public class RtspIoException extends IOException {
    public RtspIoException(String message) {
        super(message);
    }

    public RtspIoException(String message, Throwable cause) {
        super(message, cause);
    }

    public RtspIoException(Throwable cause) {
        super(cause);
    }
}
