package unnamed;

import java.util.LinkedHashMap;

/**
 * OkGo HttpHeaders: request headers in insertion order. RequestUtils.addHeaders copies them onto
 * an okhttp Request.Builder.
 */
public class HeaderMap {
    /**
     * Insertion order is kept. Putting an existing name again replaces its value but keeps its
     * first position.
     */
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    /** Adds every header of the other map; a name already present takes the other map's value. */
    public void put(HeaderMap headers) {
        headersMap.putAll(headers.headersMap);
    }
}
