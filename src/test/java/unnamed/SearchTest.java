package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import standin.SiteServer;

/** The search screen: the checked sites searched for a word, the web remote's search, no match. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SiteServer site;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18100);
        Cache.put("api_url", site.configUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for all three sites; the source dialog's three rows below depend on them.
        Drive.await(() -> ChannelRepository.get().getSiteList().size() == 3);
    }

    @After
    public void stop() {
        site.stop();
    }

    private SearchPage started() {
        // Consumes the next started activity intent and builds the search page from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SearchPage.class, intent).setup().get();
    }

    @Test
    public void aWordFindsTheMatchesOfTheCheckedSitesOnly() throws Exception {
        ((MainBinding) main.binding).pages[1].findViewById(R.id.btnSearch).performClick();
        SearchPage search = started();
        search.findViewById(R.id.tvSearchSources).performClick();
        SearchSourceDialog dialog = (SearchSourceDialog) ShadowDialog.getLatestDialog();
        RecyclerView sites = dialog.findViewById(R.id.mGridView);
        Drive.await(() -> sites.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            CheckBox box = (CheckBox) sites.getChildAt(i);
            // Toggles 少儿站 only. The two expected names below rest on that one box's change.
            if (box.getText().toString().equals("少儿站")) box.performClick();
        }
        dialog.dismiss();

        search.searchInput.setText("险");
        search.findViewById(R.id.tvSearch).performClick();
        // Results are read only once the search state is back to 0.
        Drive.await(() -> search.searchState == 0);
        Set<String> names = new HashSet<>();
        search.resultAdapter.getData().forEach(v -> names.add(v.name));
        // Compared as a set, so the order the sites answer in does not matter.
        assertEquals(Set.of("深海探险", "小熊历险"), names);
        // The newest search word comes first in the history.
        assertEquals("险", StateChecks.getSearchHistory().get(0));

        RecyclerView results = search.findViewById(R.id.mGridView);
        // Waits for both result rows to be laid out before clicking one.
        Drive.await(() -> results.getChildCount() == 2);
        results.getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail is opened with the clicked result's id and site key.
        assertEquals(search.resultAdapter.getData().get(0).id, detail.getStringExtra("id"));
        assertEquals(search.resultAdapter.getData().get(0).sourceKey, detail.getStringExtra("sourceKey"));
    }

    @Test
    public void aWebSearchWithNoMatchShowsTheEmptyPage() throws Exception {
        // The word goes in the query string, so it is URL-encoded as UTF-8.
        assertEquals("ok", Drive.call("/action", "do=search&word=" + URLEncoder.encode("无此片", "UTF-8")));
        Drive.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SearchPage search = started();
        assertEquals("无此片", search.searchInput.getText().toString());
        Drive.await(() -> search.searchState == 0);
        assertEquals(View.VISIBLE, search.emptyView.getVisibility());
        assertEquals(0, search.resultAdapter.getData().size());
    }
}
