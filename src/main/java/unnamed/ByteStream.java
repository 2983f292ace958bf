/*
 * Declares a byte sink that can record a marker with a count, skip a number of bytes, or transfer
 * a given number of bytes from a BitReader, returning a boolean.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface ByteStream {

    void write(int marker, long count);

    void skip(long bytesToSkip);

    boolean transferTo(BitReader input, long bytesToRead)
            throws EOFException, InterruptedIOException, ReadOverflowException,
            StreamClosedException, ChunkSizeException, MalformedDataException,
            InvalidHeaderException, CorruptedStreamException, ChecksumMismatchException;
}
