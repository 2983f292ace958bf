package unnamed;

/**
 * Supplies one value each time get is called.
 */
public interface ValueProvider {
    Object get();
}
