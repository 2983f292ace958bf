package unnamed;

/**
 * Supplies one value each time get is called. A single-method interface, so it can be implemented
 * with a lambda.
 */
public interface ValueProvider {
    Object get();
}
