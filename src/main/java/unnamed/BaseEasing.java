package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;

/**
 * A constraintlayout {@link Easing} whose curve subclasses give as valueAt (the value) and
 * slopeAt (its derivative).
 */
public abstract class BaseEasing extends Easing {

    /**
     * Derivative of valueAt at x.
     */
    public abstract double slopeAt(double x);

    public abstract double valueAt(double x);

    /**
     * get and getDiff are what the motion code calls; both forward to the subclass curve.
     */
    @Override
    public double get(double x) {
        return valueAt(x);
    }

    @Override
    public double getDiff(double x) {
        return slopeAt(x);
    }
}
