package unnamed;

import android.net.Uri;

import java.util.HashMap;

/** The playlists of one source; source.entries maps each playlist URI to its loader. */
public class SourceGroup {
    public final Registry source = new Registry();

    public static class Registry {
        /**
         * One loader per playlist URI; putting a URI again replaces its loader.
         */
        public final HashMap<Uri, UriSource> entries = new HashMap<>();
    }
}
