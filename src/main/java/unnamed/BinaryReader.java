/*
 * Declares reads of shorts, ints and byte runs, plus skipping, each throwing IOException.
 */
package unnamed;

import java.io.IOException;

public interface BinaryReader {
    short readShort() throws IOException;
    int readInt() throws IOException;
    int read(byte[] buffer, int count) throws IOException;
    long skip(long length) throws IOException;
}
