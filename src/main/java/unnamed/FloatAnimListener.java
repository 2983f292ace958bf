package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listens to a floating window's hide animation: when it ends the window is hidden, and either
 * way the window's config stops counting an animation as running.
 */
public final class FloatAnimListener extends AnimatorListenerAdapter {
    public final FloatHolder holder;

    public FloatAnimListener(FloatHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared before hiding so the config never stays marked as animating.
        holder.config.setAnim(false);
        holder.setVisible(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Platform animators follow a cancel with onAnimationEnd, so a cancelled hide still ends
        // hidden.
        holder.config.setAnim(false);
    }
}
