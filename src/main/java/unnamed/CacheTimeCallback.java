package unnamed;

/** Told the cache time chosen: 0 off, -1 never expire, N days. */
public interface CacheTimeCallback {
    /**
     * No negative value other than -1 has a meaning here.
     */
    void setCacheTime(int days);
}
