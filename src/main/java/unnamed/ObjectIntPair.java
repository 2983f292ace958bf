/*
 * Immutable pair of any object and an int index.
 */
package unnamed;

public final class ObjectIntPair {
    public final Object value;
    public final int index;

    public ObjectIntPair(Object value, int index) {
        this.value = value;
        this.index = index;
    }
}
