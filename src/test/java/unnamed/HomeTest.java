package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.SiteServer;

/** The home screen: a source's config made current, its home site's categories as tabs, their paged and filtered grids. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private SiteServer site;
    private MainActivity activity;
    private MainBinding main;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        // The activity is built before any source is set; each test picks its config itself.
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18080);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        main = (MainBinding) activity.binding;
    }

    @After
    public void stop() {
        site.stop();
    }

    /**
     * The grid fragment of the selected tab, or null before any tab exists.
     */
    private GridFragment shownGrid() {
        return (GridFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GridFragment && ((GridFragment) f).isVisibleToUser).findFirst().orElse(null);
    }

    /**
     * A page past 1 means the grid's first page has arrived, since page is the next page to ask
     * for.
     */
    private void awaitTabs() throws Exception {
        Drive.await(() -> main.sortTabs.getTabCount() > 0);
        Drive.await(() -> shownGrid() != null && !shownGrid().loading && shownGrid().page > 1);
    }

    @Test
    public void homeShowsTheSourcesCategoriesPageByPageAndFiltered() throws Exception {
        // The web remote's action makes this config the current source; it answers "ok".
        assertEquals("ok", Drive.call("/action", "do=api&type=1&name=Stand-in&url=" + site.configUrl()));
        awaitTabs();
        assertEquals("电影", main.sortTabs.getTabAt(0).getText().toString());
        GridFragment movies = shownGrid();
        assertEquals("长河落日", movies.gridAdapter.getData().get(0).name);

        main.sortTabs.getTabAt(1).select();
        // The new grid must be a different fragment from the movies one.
        Drive.await(() -> shownGrid() != movies && shownGrid().gridAdapter.getData().size() == 3);
        assertEquals("家有儿女", shownGrid().gridAdapter.getData().get(0).name);

        // page 2 comes as page 1's last item shows; page 3, the last, as the grid scrolls to its end
        main.sortTabs.getTabAt(0).select();
        Drive.await(() -> shownGrid() == movies && movies.gridAdapter.getData().size() == 2 * SiteServer.PAGE_SIZE);
        movies.gridView.scrollToPosition(movies.gridAdapter.getItemCount() - 1);
        // Ten items and no load under way: the last page has come, so loading more ends.
        Drive.await(() -> movies.gridAdapter.getData().size() == 10 && !movies.loading);
        assertEquals(LoadMoreStatus.End, movies.gridAdapter.getLoadMoreModule().getLoadMoreStatus());
        // Scrolling back and to the end again must not load past the last page.
        movies.gridView.scrollToPosition(0);
        movies.gridView.scrollToPosition(movies.gridAdapter.getItemCount() - 1);
        Drive.await(() -> !movies.loading);
        assertEquals(10, movies.gridAdapter.getData().size());

        // The button is only shown for a category that has filters.
        View filter = movies.findView(R.id.btn_filter);
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.performClick();
        FilterDialog dialog = (FilterDialog) ShadowDialog.getLatestDialog();
        View areaRow = dialog.filterRootLayout.getChildAt(0);
        assertEquals("地区", ((TextView) areaRow.findViewById(R.id.filterName)).getText().toString());
        androidx.recyclerview.widget.RecyclerView values = areaRow.findViewById(R.id.mFilterKv);
        Drive.await(() -> values.getChildCount() == 3);
        // Picking a filter value reloads the grid from page 1. Page 2 with four items means one
        // filtered page, and nothing more to load.
        values.getChildAt(2).performClick();
        Drive.await(() -> movies.page == 2 && movies.gridAdapter.getData().size() == 4);
        for (int i = 0; i < 4; i++) {
            assertTrue(movies.gridAdapter.getData().get(i).name, java.util.Arrays.asList("星际旅人", "午夜列车", "沙漠之鹰", "城市之光").contains(movies.gridAdapter.getData().get(i).name));
        }
        assertEquals(LoadMoreStatus.End, movies.gridAdapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void anUnreachableConfigLeavesTheEmptyHomeWithAToast() throws Exception {
        // Port 1 on loopback refuses the connection, so the config load fails.
        Cache.put("api_url", "http://127.0.0.1:1/config.json");
        activity.reloadHome();
        Drive.await(() -> Drive.latestToast() != null);
        assertTrue(Drive.latestToast(), Drive.latestToast().contains("配置加载失败"));
        assertEquals(View.VISIBLE, main.homeEmpty.getVisibility());
        assertEquals(0, main.sortTabs.getTabCount());
        // The activity stays on screen after the failure.
        assertTrue(activity.getWindow().getDecorView().isShown());
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyPage() throws Exception {
        Cache.put("api_url", site.configUrl());
        activity.reloadHome();
        awaitTabs();
        // Tab 2 is 纪录片, whose list is empty.
        main.sortTabs.getTabAt(2).select();
        Drive.await(() -> shownGrid().sortData.name.equals("纪录片") && shownGrid().page > 1);
        GridFragment empty = shownGrid();
        assertEquals(0, empty.gridAdapter.getData().size());
        assertNotNull(activity.getString(R.string.home_empty), findText(empty.rootView, activity.getString(R.string.home_empty)));

    }

    @Test
    public void theWebRemotesWallpaperBecomesTheHomeBackground() throws Exception {
        assertEquals("ok", Drive.call("/action", "do=wp&url=" + site.base() + "/pic/101.png"));
        Drive.await(() -> activity.getWindow().getDecorView().getBackground() instanceof android.graphics.drawable.BitmapDrawable);
    }

    /**
     * Depth first; only a TextView that is shown counts.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
