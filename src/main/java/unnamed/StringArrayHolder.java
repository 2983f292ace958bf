package unnamed;

/**
 * Attribute keys in an array (jsoup Attributes): the first size entries of values are in use.
 */
public final class StringArrayHolder {
    /**
     * Entries at index size and beyond are spare capacity, not keys.
     */
    public int size;
    public String[] values;
}
