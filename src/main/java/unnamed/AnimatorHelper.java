/*
 * Static helpers that seek an animator set to a given play time and read an animator's total
 * duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;

import androidx.annotation.DoNotInline;

public abstract class AnimatorHelper {

    /**
     * The argument must be an AnimatorSet, or the cast throws.
     */
    @DoNotInline
    public static void setCurrentPlayTime(Animator animator, long playTime) {
        ((AnimatorSet)animator).setCurrentPlayTime(playTime);
    }

    @DoNotInline
    public static long getTotalDuration(Animator animator) {
        return animator.getTotalDuration();
    }
}
