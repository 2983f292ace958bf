// Stands in for an R8-renamed class of androidx.recyclerview (DefaultItemAnimator's listener for the
// new view of a change animation), which the served recyclerview 1.3.2 has under no such name.
package androidx.recyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import unnamed.ChangeAnimator;
import unnamed.ChangeInfo;

public class u5b8cu52ffu514du514du4e70u8d39 extends AnimatorListenerAdapter {
    final ChangeAnimator animator;
    final ChangeInfo changeInfo;
    final ViewPropertyAnimator newViewAnim;
    final View view;

    public u5b8cu52ffu514du514du4e70u8d39(ChangeAnimator animator, ChangeInfo changeInfo, ViewPropertyAnimator newViewAnim, View view) {
        this.animator = animator;
        this.changeInfo = changeInfo;
        this.newViewAnim = newViewAnim;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        animator.dispatchChangeStarting(changeInfo.newHolder, false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        newViewAnim.setListener(null);
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        animator.dispatchChangeFinished(changeInfo.newHolder, false);
        animator.mChangeAnimations.remove(changeInfo.newHolder);
        animator.dispatchFinishedWhenDone();
    }
}
