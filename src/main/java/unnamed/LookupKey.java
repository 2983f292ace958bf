/*
 * Value key made of two strings and two ints, compared field by field so that it works as a key in
 * hash-based collections.
 */
package unnamed;

import java.util.Arrays;

public final class LookupKey {
    public final int major;
    public final int minor;
    public final String first;
    public final String second;

    public LookupKey(String first, int major, int minor, String second) {
        this.first = first;
        this.second = second;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LookupKey)) {
            return false;
        }
        LookupKey other = (LookupKey) obj;
        // Ints are compared directly and strings through StateChecks.safeEquals, and any one
        // differing field makes the keys unequal.
        if (this.major != other.major || this.minor != other.minor || !StateChecks.safeEquals(this.first, other.first) || !StateChecks.safeEquals(this.second, other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the four fields that equals compares, in the order first, second, major,
        // minor.
        return Arrays.hashCode(new Object[]{this.first, this.second, this.major, this.minor});
    }
}
