package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable that animates while running (redrawn through invalidateSelf). */
public abstract class AnimatedDrawable extends Drawable {
    public boolean running;

    /**
     * Only stores the flag; subclasses read running to decide whether to keep redrawing.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }
}
