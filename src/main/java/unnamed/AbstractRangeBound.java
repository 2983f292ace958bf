package unnamed;

/**
 * Abstract base adding no members to RangeBase.
 */
public abstract class AbstractRangeBound extends RangeBase {
}
