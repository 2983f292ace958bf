package unnamed;

/** A key of the grouped bitmap pool: offer() hands it back to its pool. */
public class CacheKey {
    public final KeyPool pool;

    public CacheKey(KeyPool pool) {
        this.pool = pool;
    }

    public void offer() {
        // A key built without a pool is simply dropped by offer.
        if (pool != null) {
            pool.offer(this);
        }
    }
}
