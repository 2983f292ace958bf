// Stands in for an R8-renamed class of androidx.recyclerview (DefaultItemAnimator's listener for the
// old view of a change animation), which the served recyclerview 1.3.2 has under no such name.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import unnamed.ChangeAnimator;
import unnamed.ChangeInfo;

public class u5b9du8d2du76d2 extends AnimatorListenerAdapter {
    final ChangeAnimator animator;
    final ChangeInfo changeInfo;
    final ViewPropertyAnimator oldViewAnim;
    final View view;

    public u5b9du8d2du76d2(ChangeAnimator animator, ChangeInfo changeInfo, ViewPropertyAnimator oldViewAnim, View view) {
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.oldViewAnim = oldViewAnim;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchChangeStarting(changeInfo.oldHolder, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        oldViewAnim.setListener(null);
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        animator.dispatchChangeFinished(changeInfo.oldHolder, true);
        animator.mChangeAnimations.remove(changeInfo.oldHolder);
        animator.dispatchFinishedWhenDone();
    }
}
