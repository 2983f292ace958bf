package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;

/**
 * A constraintlayout {@link Easing} whose curve subclasses give as easeOut (the value) and
 * easeIn (its derivative).
 */
public abstract class BaseEasing extends Easing {

    public abstract double easeIn(double x);

    public abstract double easeOut(double x);

    @Override
    public double get(double x) {
        return easeOut(x);
    }

    @Override
    public double getDiff(double x) {
        return easeIn(x);
    }
}
