package unnamed;

/** A range given by its two bound values, read by the bound selectors. */
public final class BoundedRange {

    /**
     * Either bound may be any object, null included; nothing here orders or checks them.
     */
    public final Object lowerBound;
    public final Object upperBound;

    public BoundedRange(Object lowerBound, Object upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }
}
