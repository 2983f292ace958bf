/*
 * Keeps the bottom navigation in step with the main pager and decides whether the home page must
 * reload. Selecting page 0 compares the activity's remembered home settings with the current ones,
 * and selecting page 1 posts a refresh event.
 */
package unnamed;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.ui.activity.MainActivity;

public final class MainPageChangeListener extends u514du4ed8u5b9du5207u514du4ed8u5207 {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageSelected(int position) {

        ((MainBinding) activity.binding).bottomNavigation.getMenu().getItem(position).setChecked(true);
        // Each remembered value passes when it is null or still equals its current counterpart. If
        // all four pass, nothing happens; otherwise a refresh event is posted and the home view
        // reloads. For example, a stored homeSite that differs from the cached home_site triggers
        // the reload.
        if (position == 0) {
            String siteId = activity.homeSite;
            if (siteId == null || siteId.equals(Cache.get("home_site", ""))) {
                String apiUrl = activity.homeUrl;
                if (apiUrl == null || apiUrl.equals(ChannelRepository.get().getUrl())) {

                    Integer sourceId = activity.homeSourceId;
                    if (sourceId == null || sourceId.equals(LiveSourceConfig.getHomeSourceId())) {

                        Integer tabIndex = activity.homeTabIndex;
                        if (tabIndex == null || tabIndex.intValue() == AudioPresets.getCurrentDohIndex()) {

                            return;
                        }
                    }
                }
            }

            RefreshEvent message = new RefreshEvent(21, Boolean.TRUE);
            u52ffu5b9du5168u5b8cu52ffu5b9du4ed8.切勿付费购买().勿切买勿购付付全(message);

            activity.reloadHome();
            return;
        }
        // Page 1 only posts a refresh event carrying false; any other position does nothing beyond
        // checking its menu item.
        if (position == 1) {

            RefreshEvent message = new RefreshEvent(36, Boolean.FALSE);
            u52ffu5b9du5168u5b8cu52ffu5b9du4ed8.切勿付费购买().勿切买勿购付付全(message);
        }
    }
}
