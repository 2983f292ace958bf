package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/** Ends the action mode's fade-out: the mode view is hidden and the animation cleared. */
public class ModeAnimatorListener implements ViewPropertyAnimatorListener {
    public final TypedHolder holder;
    public final int kind;

    public ModeAnimatorListener(TypedHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        // holder.secondary must be a WindowDelegate, or this throws ClassCastException.
        WindowDelegate delegate = (WindowDelegate) holder.secondary;
        // GONE rather than INVISIBLE, so the mode view gives up its layout space.
        delegate.modeView.setVisibility(View.GONE);
        if (delegate.modePopup != null) {
            delegate.modePopup.dismiss();
        }
        // The listener is cleared before the field, so the finished animation cannot call back
        // here again.
        delegate.fadeAnimation.setListener(null);
        delegate.fadeAnimation = null;
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
