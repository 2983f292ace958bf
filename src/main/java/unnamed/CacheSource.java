package unnamed;

/** Where a cached bitmap came from. */
public class CacheSource {
}
