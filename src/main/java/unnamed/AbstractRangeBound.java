package unnamed;

/**
 * Abstract base adding no members to AbstractBase.
 */
public abstract class AbstractRangeBound extends AbstractBase {
}
