package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.github.tvbox.osc.player.controller.VodController;

/**
 * Hides one of the controller's two views when the animation ends: mode 0 picks primaryHideView,
 * and any other mode picks secondaryHideView.
 */
public final class ViewHideListener extends AnimatorListenerAdapter {
    public final ObjectRef controllerHolder;
    public final int mode;

    public ViewHideListener(ObjectRef controllerHolder, int mode) {
        super();
        this.mode = mode;
        this.controllerHolder = controllerHolder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ObjectRef localController;
        switch(this.mode) {
            case 0:
                // The controller is read from the holder at end time, so it must be set by then.
                super.onAnimationEnd(animator);
                // Visibility 8 is View.GONE. Clearing the animation afterwards stops a finished
                // animation from redrawing the view.
                localController = this.controllerHolder;
                ((VodController) localController.value).primaryHideView.setVisibility(8);
                ((VodController) localController.value).primaryHideView.clearAnimation();
                break;
            default:
                super.onAnimationEnd(animator);
                localController = this.controllerHolder;
                ((VodController) localController.value).secondaryHideView.setVisibility(8);
                ((VodController) localController.value).secondaryHideView.clearAnimation();
                break;
        }
    }
}
