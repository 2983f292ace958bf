package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.github.tvbox.osc.player.controller.VodFlowController;

/**
 * Ends the flow controller's hide animation (message 1003): when the fade-out is over, the top
 * bar (which 0) or the bottom bar (which 1) is set GONE.
 */
public final class HideAnimationListener extends AnimatorListenerAdapter {
    private final PlayerCallbackHub hub;
    private final int which;

    public HideAnimationListener(PlayerCallbackHub hub, int which) {
        this.hub = hub;
        this.which = which;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // hub.target must be a VodFlowController here; any other type throws ClassCastException.
        VodFlowController controller = (VodFlowController) hub.target;
        // Any value of which other than 0 picks the bottom bar.
        View bar = which == 0 ? controller.topContainer : controller.bottomContainer;
        bar.setVisibility(View.GONE);
    }
}
