package unnamed;

/**
 * An HLS media playlist as passed to a playlist parser: the previously loaded one, against which
 * a delta update is read. The parser factory only passes it on.
 */
public interface RequestConfig {
}
