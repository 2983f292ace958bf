package unnamed;

/**
 * A lookup for a target through a class loader.
 */
public class ClassLoaderLookup {
    public final LookupTarget target;
    /**
     * The lookup goes through this loader, not necessarily the one that loaded this class.
     */
    public final ClassLoader loader;

    public ClassLoaderLookup(LookupTarget target, ClassLoader loader) {
        this.target = target;
        this.loader = loader;
    }
}
