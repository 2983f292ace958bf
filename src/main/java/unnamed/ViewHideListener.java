package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.VodController;

/**
 * Hides one of the controller's two views when the animation ends: mode 0 picks topBar,
 * and any other mode picks bottomBar.
 */
public final class ViewHideListener extends AnimatorListenerAdapter {
    public final MultiKindHandler controllerHolder;
    public final int mode;

    public ViewHideListener(MultiKindHandler controllerHolder, int mode) {
        super();
        this.mode = mode;
        this.controllerHolder = controllerHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        MultiKindHandler localController;
        switch(this.mode) {
            case 0:
                // The controller is read from the holder at end time, so it must be set by then.
                super.onAnimationEnd(animator);
                // Clearing the animation after hiding stops a finished
                // animation from redrawing the view.
                localController = this.controllerHolder;
                ((VodController) localController.target).topBar.setVisibility(View.GONE);
                ((VodController) localController.target).topBar.clearAnimation();
                break;
            default:
                super.onAnimationEnd(animator);
                localController = this.controllerHolder;
                ((VodController) localController.target).bottomBar.setVisibility(View.GONE);
                ((VodController) localController.target).bottomBar.clearAnimation();
                break;
        }
    }
}
