/*
 * An immutable error value made of an integer code and a message, where the constructor always
 * sets the same fixed message. Two instances are equal only when both code and message match.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.Objects;

public final class ErrorStatus {
    static {
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
    }

    public final int code;
    public final String message;

    public ErrorStatus(int code) {
        // Only negative codes or exactly 1 pass; 0 or 2, for example, make checkArgument throw
        // IllegalArgumentException.
        Assertions.checkArgument((code < 0) || (code == 1));
        this.code = code;
        this.message = "no error message provided";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorStatus)) {
            return false;
        }
        ErrorStatus other = (ErrorStatus) obj;
        return this.code == other.code && Objects.equals(this.message, other.message);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances always hash alike.
        return Objects.hash(this.code, this.message);
    }
}
