package unnamed;

import androidx.viewpager.widget.ViewPager;

/** A pager's page-change listener that only acts on some of the events. */
public abstract class u514du4ed8u5b9du5207u514du4ed8u5207 extends ViewPager.SimpleOnPageChangeListener {
}
