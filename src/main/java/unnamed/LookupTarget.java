package unnamed;

/**
 * What a class-loader lookup is made for.
 */
public interface LookupTarget {
}
