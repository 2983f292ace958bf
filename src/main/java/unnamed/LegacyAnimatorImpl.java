package unnamed;

import android.view.animation.Interpolator;

/**
 * A window-insets animation below API 30: the inset types it moves, its interpolator and its
 * duration in milliseconds.
 */
public final class LegacyAnimatorImpl extends AnimatorImpl {
    /**
     * A bit mask of inset types, so one animation can move several at once.
     */
    public final int typeMask;
    public final Interpolator interpolator;
    /**
     * Measured in milliseconds.
     */
    public final long durationMillis;

    public LegacyAnimatorImpl(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }
}
