/*
 * An abstract ViewBase subclass whose constructor always passes null upward.
 */
package unnamed;

public abstract class MapViewCollectionBase extends ViewBase {

    protected MapViewCollectionBase() {
        super(null);
    }
}
