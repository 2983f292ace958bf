package unnamed;

/**
 * Base type of the nodes of a parsed document tree.
 */
public abstract class Node {
}
