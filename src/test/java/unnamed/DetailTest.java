package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.CollectActivity;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import standin.SiteServer;

/** The detail screen opened from a home grid item: flags, episodes, reverse, favourites. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private SiteServer site;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18100);
        Cache.put("api_url", site.configUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        site.stop();
    }

    @Test
    public void aGridItemOpensItsDetailWithFlagsEpisodesAndFavourite() throws Exception {
        MainBinding home = (MainBinding) main.binding;
        // Three sort tabs once the site's config has loaded; tab 1 is the "剧集" grid.
        Drive.await(() -> home.sortTabs.getTabCount() == 3);
        home.sortTabs.getTabAt(1).select();
        GridFragment shows = (GridFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GridFragment && ((GridFragment) f).sortData.name.equals("剧集")).findFirst().get();
        // The grid fills after its request, so the test waits for its three items before clicking.
        Drive.await(() -> shows.gridAdapter.getData().size() == 3);
        Drive.click(shows.gridView, 0);

        DetailActivity detail = Drive.launched(DetailActivity.class);
        Drive.await(() -> detail.vodInfo != null);
        assertEquals("家有儿女", detail.detailView.nameView.getText().toString());
        assertEquals(View.GONE, detail.binding.loadingView.getVisibility());
        // The first flag is chosen on open and its 12 episodes are listed in order.
        assertEquals("线路一", detail.vodInfo.playFlag);
        assertEquals(12, detail.seriesAdapter.getData().size());
        assertEquals("第1集", detail.seriesAdapter.getData().get(0).name);

        Drive.click(detail.binding.flagView, 1);
        assertEquals("线路二", detail.vodInfo.playFlag);
        // Switching the flag changes the episode urls to that flag's list.
        assertTrue(detail.seriesAdapter.getData().get(0).url.endsWith("/201-2-1.m3u8"));

        detail.findViewById(R.id.tvSort).performClick();
        // The sort button reverses the list, so the last of 12 episodes comes first.
        assertEquals("第12集", detail.seriesAdapter.getData().get(0).name);

        detail.findViewById(R.id.tvCollect).performClick();
        assertEquals(detail.getString(R.string.det_fav_star), detail.detailView.favoriteView.getText().toString());
        // Starring stores the favourite at once; the favourites screen then lists it first.
        assertNotNull(LiveSourceConfig.findCollect("movie", "201", "家有儿女"));
        home.pages[1].findViewById(R.id.btnCollect).performClick();
        CollectActivity collect = Drive.launched(CollectActivity.class);
        assertEquals("家有儿女", collect.collectAdapter.getData().get(0).name);

        detail.findViewById(R.id.tvCollect).performClick();
        // Unstarring removes it from the open favourites screen as well.
        Drive.await(() -> collect.collectAdapter.getData().isEmpty());
        assertNull(LiveSourceConfig.findCollect("movie", "201", "家有儿女"));
        assertEquals(detail.getString(R.string.det_fav_unstar), detail.detailView.favoriteView.getText().toString());
    }

    @Test
    public void aFailedRequestOrAGoneSiteShowsItsMessage() throws Exception {
        // Waits for the config, so "gone" is missing from a loaded site list rather than from an
        // unloaded one.
        Drive.await(() -> ChannelRepository.get().getSite("movie") != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("id", "101").putExtra("sourceKey", "gone");
        DetailActivity gone = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Drive.await(() -> gone.binding.loadingView.getText().toString().contains("站点不存在"));

        // With the server stopped the "movie" site is still known, but its detail request fails
        // with the site-unresponsive message.
        site.stop();
        intent.putExtra("sourceKey", "movie");
        DetailActivity failed = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Drive.await(() -> failed.binding.loadingView.getText().toString().equals("站点无响应"));
        // A failed request leaves vodInfo null.
        assertNull(failed.vodInfo);
    }
}
