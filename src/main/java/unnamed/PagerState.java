package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/** A pending jump of pager to currentItem; lastItem is the item last jumped to. */
public final class PagerState {
    public boolean pendingSync;
    public int currentItem;
    /**
     * -1 means no jump has happened yet, so any first item counts as new.
     */
    public int lastItem = -1;
    public PagerAdapter adapterHolder;
    public ViewPager pager;
}
