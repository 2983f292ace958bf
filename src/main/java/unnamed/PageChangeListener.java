/*
 * Page-change callback: subclasses must handle page selection, while scroll progress and scroll
 * state default to doing nothing.
 */
package unnamed;

public abstract class PageChangeListener {
    public abstract void onPageSelected(int position);

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
