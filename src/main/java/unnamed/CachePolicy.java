package unnamed;

/**
 * How a request uses the response cache.
 */
public enum CachePolicy {
    /** Follow the HTTP cache headers. */
    DEFAULT,
    /** Never use the cache. */
    NO_CACHE,
    /** Request first; read the cache only if the request fails. */
    REQUEST_FAILED_READ_CACHE,
    /** Use the cache if there is an entry, otherwise request. */
    IF_NONE_CACHE_REQUEST,
    /** Deliver the cached entry first, then request. */
    FIRST_CACHE_THEN_REQUEST
}
