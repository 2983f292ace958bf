package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Host rules of the m3u8 ad filter (M3u8AdFilter.findHeadersForUri, isAdM3u8Url): a host pattern
 * (substring or regular expression of "host,proxied host") and the request headers kept for it.
 * Nothing fills it yet: no rule matches.
 */
public final class AdHostRules {
    /**
     * Shared and mutable; a LinkedHashMap keeps the rules in the order they were put.
     */
    public static final LinkedHashMap<String, ArrayList<String>> HOST_RULES = new LinkedHashMap<>();

    private AdHostRules() {
    }
}
