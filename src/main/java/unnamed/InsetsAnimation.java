package unnamed;

import android.view.animation.Interpolator;

/**
 * A window-insets animation: the inset types it moves, its timing and how far it has run.
 */
public class InsetsAnimation {
    private final int typeMask;
    private final Interpolator interpolator;
    private final long durationMillis;
    /**
     * Starts at 0 and changes only through setFraction, which does not limit it to 0..1.
     */
    private float fraction;

    public InsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    public int getTypeMask() {
        return typeMask;
    }

    /** The fraction run so far, passed through the interpolator when there is one. */
    public float getInterpolatedFraction() {
        // Without an interpolator the raw fraction is returned, which gives linear timing.
        return interpolator != null ? interpolator.getInterpolation(fraction) : fraction;
    }

    public long getDurationMillis() {
        return durationMillis;
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
