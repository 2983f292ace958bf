/*
 * Relays a ViewPager's adapter, data-set, scroll and selection events to one PagerTitleStrip.
 * Adapter swaps go straight to updateAdapter. Data changes, and page selections made while idle,
 * re-read the pager's current item and adapter, then force a title layout at the strip's last
 * known offset. Scroll callbacks reposition the titles without forcing. scrollState is the only
 * state kept here: onPageScrollStateChanged writes it and onPageSelected reads it.
 */
package androidx.viewpager.widget;

import android.database.DataSetObserver;

public final class PagerTitleStripObserver extends DataSetObserver implements ViewPager.OnPageChangeListener, ViewPager.OnAdapterChangeListener {

    public final PagerTitleStrip titleStrip;

    /**
     * Last scroll state the pager reported; it starts at 0, which equals SCROLL_STATE_IDLE, so
     * selections are honoured before any report.
     */
    public int scrollState;

    public PagerTitleStripObserver(PagerTitleStrip pagerTitleStrip) {

        titleStrip = pagerTitleStrip;
    }

    @Override
    public final void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {

        titleStrip.updateAdapter(oldAdapter, newAdapter);
    }

    @Override
    public final void onChanged() {

        PagerTitleStrip strip = titleStrip;
        strip.updateText(strip.mPager.getCurrentItem(), strip.mPager.getAdapter());
        // A negative last offset is clamped to 0, so an offset of -1 lays the titles out as if
        // they sat exactly on the current page.
        float currentOffset = strip.mLastKnownPositionOffset >= 0.0f ? strip.mLastKnownPositionOffset : 0.0f;
        strip.updateTextPositions(strip.mPager.getCurrentItem(), currentOffset, true);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

        scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {

        PagerTitleStrip strip = titleStrip;
        // Past the halfway point the next page's title becomes the centre one: position 2 with
        // offset 0.7 is laid out as position 3 with offset 0.7.
        if (offset > 0.5f) {
            position++;
        }
        strip.updateTextPositions(position, offset, false);
    }

    @Override
    public final void onPageSelected(int position) {

        // Text is only refreshed on selection while the pager is idle, so a scroll in
        // progress is not interrupted.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            PagerTitleStrip strip = titleStrip;
            strip.updateText(strip.mPager.getCurrentItem(), strip.mPager.getAdapter());
            float currentOffset = strip.mLastKnownPositionOffset >= 0.0f ? strip.mLastKnownPositionOffset : 0.0f;
            strip.updateTextPositions(strip.mPager.getCurrentItem(), currentOffset, true);
        }
    }
}
