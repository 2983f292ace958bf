package unnamed;

import okhttp3.OkHttpClient;

/** Fetches pages and player scripts with the given client and request settings. */
public final class HttpFetcher {
    public final HttpSettings settings;
    public final OkHttpClient client;

    /**
     * Both are kept as given and neither is checked for null.
     */
    public HttpFetcher(HttpSettings settings, OkHttpClient client) {
        this.settings = settings;
        this.client = client;
    }
}
