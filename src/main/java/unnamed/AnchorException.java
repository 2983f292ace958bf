/*
 * Unchecked exception built only from a non-null message string.
 */
package unnamed;

import androidx.annotation.NonNull;

public class AnchorException extends RuntimeException {
    public AnchorException(@NonNull String message) {
        super(message);
    }

}
