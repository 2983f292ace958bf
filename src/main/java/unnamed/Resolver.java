package unnamed;

import android.net.Uri;

/** Resolves a uri to the media it names. */
public interface Resolver {
    /**
     * Two checked failures: ResolveException for a uri that can't be resolved, or
     * MediaIOException.
     */
    Object resolveUri(Uri uri, ResolveOptions options) throws ResolveException, MediaIOException;
}
