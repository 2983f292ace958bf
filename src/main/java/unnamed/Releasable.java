package unnamed;

/**
 * Something that holds a resource to be released.
 */
public interface Releasable {
}
