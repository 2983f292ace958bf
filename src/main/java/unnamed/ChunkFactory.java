package unnamed;

import java.io.IOException;

/**
 * Decides whether a stream can be handled, then opens a reader for it.
 */
public interface ChunkFactory
{
    boolean accepts(Object streamIn, ChunkOptions options)
    throws IOException;

    ChunkReader open(Object objectIn, int nTsType, int size, ChunkOptions options)
    throws IOException;
}
