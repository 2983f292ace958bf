/*
 * Represents the cut above every value, and works only as the upper bound of a range. It compares
 * greater than any other cut and equal only to itself. Lower-bound operations throw
 * AssertionError, and asking for its endpoint or its upper bound type throws
 * IllegalStateException, because there is no endpoint. Deserialization resolves to the single
 * INSTANCE.
 */
package com.google.common.collect;

public final class UnboundedAbove extends Cut {
    private static final long serialVersionUID = 0L;
    public static final UnboundedAbove INSTANCE = new UnboundedAbove("");

    @Override
    public final boolean isLessThan(Comparable comparable) {
        // No value lies above +∞, so this is false for every value.
        return false;
    }

    @Override
    public final BoundType typeAsLowerBound() {
        throw new AssertionError("this statement should be unreachable");
    }

    @Override
    public final Comparable<?> leastValueAbove(DiscreteDomain discreteDomain) {
        throw new AssertionError();
    }

    @Override
    public final Comparable<?> greatestValueBelow(DiscreteDomain discreteDomain) {
        // In a discrete domain, the greatest value below +∞ is the domain's maximum.
        return discreteDomain.maxValue();
    }

    @Override
    public final Cut withLowerBoundType(BoundType openClosedState, DiscreteDomain discreteDomain) {
        throw new AssertionError("this statement should be unreachable");
    }

    @Override
    public final Cut withUpperBoundType(BoundType openClosedState, DiscreteDomain discreteDomain) {
        throw new IllegalStateException();
    }

    @Override
    public final Comparable<?> endpoint() {
        throw new IllegalStateException("range unbounded on this side");
    }

    @Override
    public final BoundType typeAsUpperBound() {
        throw new IllegalStateException();
    }

    @Override
    public final void describeAsLowerBound(StringBuilder stringBuilder) {
        throw new AssertionError();
    }

    @Override
    public final void describeAsUpperBound(StringBuilder stringBuilder) {
        stringBuilder.append("+∞)");
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public final String toString() {
        return "+∞";
    }

    /**
     * Returning INSTANCE keeps the cut a single object, which the identity-based hashCode and
     * compareTo rely on.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final int compareTo(Cut bound) {
        // Any other cut, such as one at 5, gives 1, so +∞ sorts last.
        return bound == this ? 0 : 1;
    }

    public UnboundedAbove(Comparable comparable) {
        super(comparable);
    }
}
