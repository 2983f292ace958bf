package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/** An accessibility action's pager (ViewPager2's page-aware accessibility provider). */
public class PagerHost {
    public final ViewPager2 pager;

    public PagerHost(ViewPager2 pager) {
        this.pager = pager;
    }
}
