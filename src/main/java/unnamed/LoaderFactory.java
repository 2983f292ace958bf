package unnamed;

/** Builds the arguments a loader is created with. */
public interface LoaderFactory {
    /**
     * Returns Object, so callers cast to the argument type they expect.
     */
    Object createLoaderArgs();
}
