package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

import kotlin.Triple;

/**
 * EasyFloat slide animation step: moves the floating window to the animated value, on x when the
 * placement's third item is true and on y otherwise. If the window can no longer be updated
 * (for example it was removed), the animation is cancelled.
 */
public final class SnapUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Triple placement;
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final View view;
    public final ValueAnimator animator;
    public final int kind;

    public SnapUpdateListener(Triple placement, WindowManager.LayoutParams params, WindowManager windowManager, View view, ValueAnimator animator, int kind) {
        this.placement = placement;
        this.params = params;
        this.windowManager = windowManager;
        this.view = view;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            // The animator must produce Integer values. A value of any other type throws, and the
            // catch below cancels the animation.
            int value = (Integer) animation.getAnimatedValue();
            // placement's third item must be a Boolean: true moves the window horizontally, false
            // moves it vertically.
            if ((Boolean) placement.getThird()) {
                params.x = value;
            } else {
                params.y = value;
            }
            // This throws once the view is no longer attached to the window manager. Catching it
            // stops the animation rather than letting every later frame fail.
            windowManager.updateViewLayout(view, params);
        } catch (Exception e) {
            animator.cancel();
        }
    }
}
