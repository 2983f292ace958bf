package unnamed;

/**
 * Listener that takes a new float value of a property.
 */
public interface PropertyTarget {
    /**
     * Only the new value is passed; the old one is not.
     */
    void setFloat(float value);
}
