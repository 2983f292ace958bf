package unnamed;

/**
 * Something a retrieved font is delivered to.
 */
public interface FontRequestTarget {
}
