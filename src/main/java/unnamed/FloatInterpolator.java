/*
 * Base for Interpolator implementations that also report a current progress value through
 * getProgress.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class FloatInterpolator implements Interpolator {

    public abstract float getProgress();
}
