/*
 * Adapts a platform WindowInsetsAnimation to the InsetsAnimation base type by forwarding fraction,
 * type mask and duration to the wrapped object.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationCompat extends InsetsAnimation {
    public final WindowInsetsAnimation animation;

    @Override
    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    @Override
    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }

    @Override
    public final void setFraction(float fraction) {
        this.animation.setFraction(fraction);
    }

    public InsetsAnimationCompat(WindowInsetsAnimation animation) {
        // The overridden getters read from the wrapped animation, not from these constructor
        // arguments.
        super(0, null, 0L);
        this.animation = animation;
    }
}
