/*
 * Makes PageChangeListener's two scroll callbacks empty and final, so subclasses cannot override
 * them.
 */
package unnamed;

public abstract class PageChangeAdapter extends PageChangeListener {



    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
