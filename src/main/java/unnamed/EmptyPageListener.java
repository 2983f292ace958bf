/*
 * A page-change listener whose callbacks do nothing, so page events are accepted and ignored.
 */
package unnamed;

public final class EmptyPageListener extends PageChangeListener {
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPx) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
