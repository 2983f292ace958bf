package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * Pairs a lower and upper Bound.
 */
public final class RangeBounds {
    public final Bound lower;
    public final Bound upper;

    public RangeBounds(Bound bound, Bound bound2) {
        this.lower = bound;
        this.upper = bound2;
    }

    @Override
    public final String toString() {
        return "Bounds{lower=" + this.lower + " upper=" + this.upper + "}";
    }

    /**
     * Converts each bound of the platform animation Bounds through Bound.of.
     */
    public RangeBounds(WindowInsetsAnimation.Bounds bounds) {
        this.lower = Bound.of(bounds.getLowerBound());
        this.upper = Bound.of(bounds.getUpperBound());
    }
}
