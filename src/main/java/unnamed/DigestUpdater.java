/*
 * Contract for feeding an input and its associated value into a MessageDigest.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater {
    void updateDigest(byte[] input, Object data, MessageDigest digest);
}
