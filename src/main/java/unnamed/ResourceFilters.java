package unnamed;

import java.util.Arrays;
import java.util.List;

/** Lower-case keywords of requests that sniffing answers with an empty body (trackers and ad scripts). */
public final class ResourceFilters {
    /**
     * Arrays.asList is fixed-size: add or remove throws UnsupportedOperationException.
     */
    public static final List<String> blockedKeywords = Arrays.asList("googleads", "doubleclick", "googlesyndication", "adservice");

    private ResourceFilters() {
    }
}
