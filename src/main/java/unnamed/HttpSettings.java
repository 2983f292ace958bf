package unnamed;

/** Settings of the requests an HttpFetcher makes; none are set beyond the defaults. */
public final class HttpSettings {
}
