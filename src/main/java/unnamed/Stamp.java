/*
 * An immutable pair of an integer code and a long timestamp.
 */
package unnamed;

public final class Stamp {

    public final int code;
    public final long timestamp;

    public Stamp(int errno, long uS) {
        this.code = errno;
        this.timestamp = uS;
    }
}
