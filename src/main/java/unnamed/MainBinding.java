package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.tvbox.osc.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/** The views of the main screen: its pages, the bottom navigation, and the home page's category tabs and grids. */
public final class MainBinding implements LayoutHolder {
    public final View root;
    public final ViewPager mainPager;
    public final BottomNavigationView bottomNavigation;
    public final TabLayout sortTabs;
    public final ViewPager sortPager;
    public final TextView homeEmpty;
    /** The pages of mainPager: home, then the page of buttons. */
    public final View[] pages;

    public MainBinding(View root, View homePage, View myPage) {
        this.root = root;
        pages = new View[]{homePage, myPage};
        // These two are looked up under root; findViewById gives null for an id it cannot find.
        mainPager = root.findViewById(R.id.mainPager);
        bottomNavigation = root.findViewById(R.id.bottomNavigation);
        // Looked up in homePage, not root, so these are found even before the page is added to
        // mainPager.
        sortTabs = homePage.findViewById(R.id.sortTabs);
        sortPager = homePage.findViewById(R.id.sortPager);
        homeEmpty = homePage.findViewById(R.id.homeEmpty);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
