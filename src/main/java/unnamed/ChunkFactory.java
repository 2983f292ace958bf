/*
 * Contract for a Glide decoder: accepts tests whether an input can be handled under the given
 * Options, then open turns it into a Resource.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ChunkFactory
{
    boolean accepts(Object streamIn, Options options)
    throws IOException;

    Resource open(Object objectIn, int nTsType, int size, Options options)
    throws IOException;
}
