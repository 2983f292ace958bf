package unnamed;

import com.kevin.crop.view.GestureCropImageView;

/**
 * Zooms a crop image view from oldScale by deltaScale about (destX, destY) over 200 ms with cubic
 * ease-in-out, reposting itself each frame until the time is up.
 */
public final class ZoomRunnable implements Runnable {
    private static final long DURATION_MS = 200;

    public final GestureCropImageView view;
    public final float oldScale;
    public final float deltaScale;
    public final float destX;
    public final float destY;
    /**
     * Taken at construction, so the animation's clock starts when the runnable is made, not when
     * it first runs.
     */
    public final long startTime = System.currentTimeMillis();

    public ZoomRunnable(GestureCropImageView view, float oldScale, float deltaScale, float destX, float destY) {
        this.view = view;
        this.oldScale = oldScale;
        this.deltaScale = deltaScale;
        this.destX = destX;
        this.destY = destY;
    }

    @Override
    public void run() {
        // Clamped to 200 so the last frame lands exactly on oldScale + deltaScale.
        float elapsed = Math.min(DURATION_MS, System.currentTimeMillis() - startTime);
        float scale = oldScale + easeInOut(elapsed, deltaScale, DURATION_MS);
        // postScale multiplies, so dividing by the current scale reaches the absolute target
        // scale.
        view.postScale(scale / view.getCurrentScale(), destX, destY);
        if (elapsed < DURATION_MS) {
            view.post(this);
        }
    }

    /** Cubic ease-in-out from 0 to change over duration, at time t. */
    private static float easeInOut(float t, float change, float duration) {
        // Maps time onto 0..2, where values below 1 are the ease-in half. At 100 ms of 200, t is 1
        // and the result is change / 2.
        t /= duration / 2;
        if (t < 1) {
            return change / 2 * t * t * t;
        }
        t -= 2;
        return change / 2 * (t * t * t + 2);
    }
}
