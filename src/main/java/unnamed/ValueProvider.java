package unnamed;

/**
 * A single-method interface, so it can be implemented with a lambda.
 */
public interface ValueProvider {
    Object get();
}
