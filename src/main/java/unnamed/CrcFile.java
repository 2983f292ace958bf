/*
 * A File that also carries a crc value, which is -1 until assigned.
 */
package unnamed;

import java.io.File;

public final class CrcFile extends File {

    public long crc = -1L;

    public CrcFile(File file, String filename) {
        super(file, filename);
    }
}
