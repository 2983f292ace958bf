package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * Wraps the platform's WindowInsetsAnimation (API 30+).
 */
public final class PlatformAnimatorImpl extends AnimatorImpl {
    /**
     * The platform animation this wraps, fixed at construction.
     */
    public final WindowInsetsAnimation animation;

    public PlatformAnimatorImpl(WindowInsetsAnimation animation) {
        this.animation = animation;
    }
}
