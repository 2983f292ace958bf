/*
 * Reports a ViewPager to accessibility services as a horizontally scrolling container and turns
 * scroll-forward and scroll-backward actions into one-page moves. Both the event and the node info
 * count the pager as scrollable only when its adapter has more than one page. The node advertises
 * an action only when canScrollHorizontally allows that direction. performAccessibilityAction
 * checks canScrollHorizontally again before calling setCurrentItem, so it carries out only the
 * actions the node could have offered.
 */
package androidx.viewpager.widget;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ViewPager viewPager;

    public PagerAccessibilityDelegate(ViewPager viewPager) {
        super();
        this.viewPager = viewPager;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        event.setClassName(ViewPager.class.getName());
        // No adapter, or an adapter with one page, gives false; it takes at least two pages to be
        // scrollable.
        event.setScrollable(this.viewPager.mAdapter != null && this.viewPager.mAdapter.getCount() > 1);
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
            if (this.viewPager.mAdapter != null) {
                event.setItemCount(this.viewPager.mAdapter.getCount());
                // From and to are both the current item, so a scroll event reports one visible
                // page; for item 3 of 5, itemCount is 5 and from = to = 3.
                event.setFromIndex(this.viewPager.mCurItem);
                event.setToIndex(this.viewPager.mCurItem);
            }
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setClassName(ViewPager.class.getName());
        info.setScrollable(this.viewPager.mAdapter != null && this.viewPager.mAdapter.getCount() > 1);
        // Direction 1 means later pages (forward) and -1 means earlier pages (backward).
        if (this.viewPager.canScrollHorizontally(1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (this.viewPager.canScrollHorizontally(-1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // The base delegate gets the first chance, and if it handles the action the pager is not
        // moved.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        int currentItem;
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                // On the last page this is false, so forward returns false and never steps past
                // the end.
                if (this.viewPager.canScrollHorizontally(1)) {
                    currentItem = this.viewPager.mCurItem + 1;
                    break;
                }
                return false;
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                if (this.viewPager.canScrollHorizontally(-1)) {
                    currentItem = this.viewPager.mCurItem - 1;
                    break;
                }
                return false;
            default:
                return false;
        }
        // The move is always one page from mCurItem; forward from item 2 selects item 3.
        this.viewPager.setCurrentItem(currentItem);
        return true;
    }
}
