package unnamed;

import android.animation.ValueAnimator;

/** A show/hide animator and its state (1 showing, 2 shown, 3 hiding). */
public final class AnimatorHolder {
    public int state;
    public ValueAnimator animator;
}
