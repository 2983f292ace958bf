package unnamed;

/**
 * Base of the collection views: keeps the object the view is backed by (null when a subclass
 * has none).
 */
public abstract class ViewBase {
    /**
     * Final and may be null; subclasses read it directly.
     */
    protected final Object backing;

    protected ViewBase(Object backing) {
        this.backing = backing;
    }
}
