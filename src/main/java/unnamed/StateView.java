package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

/** A view whose drawable-state change may run an animator. */
public class StateView extends View {
    public Animator stateAnimator;

    public StateView(Context context) {
        super(context);
    }

    /**
     * Only forwards to View; stateAnimator is not started here.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
