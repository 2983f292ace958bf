package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.ApiBean;
import com.github.tvbox.osc.ui.activity.ApiActivity;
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
import java.nio.file.Files;
import java.util.List;

import standin.SiteServer;

/** The sources screen: a config URL added, made current from the history, imported from a file. */
@RunWith(RobolectricTestRunner.class)
public class SourcesTest {
    private SiteServer first;
    private SiteServer second;
    private MainActivity main;
    private ApiActivity api;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        first = SiteServer.start(new File("stubs/standin/sites.json"), 18090);
        // Both servers serve the same file; only their ports tell the configs apart.
        second = SiteServer.start(new File("stubs/standin/sites.json"), 18095);
        // The history holds only this entry before home starts, so each test begins with 首个 as the
        // current source.
        StringDecoder.importApiJson("首个", "{\"urls\":[{\"name\":\"首个\",\"url\":\"" + first.configUrl() + "\"}]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until home has loaded the first config before the sources screen opens.
        Drive.await(() -> first.configUrl().equals(ChannelRepository.get().getUrl()));
        ((MainBinding) main.binding).pages[1].findViewById(R.id.btnApi).performClick();
        api = Robolectric.buildActivity(ApiActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @After
    public void stop() {
        first.stop();
        second.stop();
    }

    /** The history row of url once the list shows it. */
    private View row(String url) throws InterruptedException {
        RecyclerView list = api.findViewById(R.id.apiHistory);
        // A one-slot array lets the lambda hand back the row it finds.
        View[] found = new View[1];
        Drive.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // The rows are scanned again on each retry until one bound to url turns up.
                if (((TextView) list.getChildAt(i).findViewById(R.id.tvUrl)).getText().toString().equals(url)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private SourceUploadDialog addDialog(int button) {
        api.findViewById(button).performClick();
        return (SourceUploadDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSourceAddedAndTappedInTheHistoryReloadsHomeWithItsSites() throws Exception {
        SourceUploadDialog dialog = addDialog(R.id.apiAdd);
        dialog.urlInput.setText(second.configUrl());
        dialog.findViewById(R.id.sourceAddSubmit).performClick();
        // A new source goes to the front of the history.
        assertEquals(second.configUrl(), StringDecoder.getApiHistory().get(0).getUrl());
        row(second.configUrl()).performClick();
        assertEquals(second.configUrl(), Cache.get("api_url", ""));
        // The reload is done once the repository's URL is the second one and home shows its three
        // tabs again.
        Drive.await(() -> second.configUrl().equals(ChannelRepository.get().getUrl()) && ((MainBinding) main.binding).sortTabs.getTabCount() == 3);
        assertTrue(ChannelRepository.get().getHomeSite().getUrl().startsWith(second.base()));
    }

    @Test
    public void anImportFileFillsTheHistoryWithItsUrls() throws Exception {
        Files.write(new File(Environment.getExternalStorageDirectory(), "multi.json").toPath(),
                ("{\"urls\":[{\"name\":\"甲\",\"url\":\"" + second.configUrl() + "\"},{\"name\":\"乙\",\"url\":\"http://127.0.0.1:1/b.json\"}]}").getBytes("UTF-8"));
        SourceUploadDialog dialog = addDialog(R.id.apiImport);
        // Names the multi.json just written to external storage.
        dialog.urlInput.setText("clan://localhost/multi.json");
        dialog.findViewById(R.id.sourceReplaceSubmit).performClick();
        Drive.await(() -> !dialog.isShowing());
        List<ApiBean> history = StringDecoder.getApiHistory();
        // The seeded 首个 stays first, with 甲 and 乙 after it in file order.
        assertEquals(3, history.size());
        assertEquals("甲", history.get(1).getName());
        assertEquals("乙", history.get(2).getName());
        // Importing fills the history but leaves the current source as it was.
        assertEquals(first.configUrl(), Cache.get("api_url", ""));
    }

    @Test
    public void theCurrentSourceIsNotDeletedAndAnEmptyUrlIsNotSaved() throws Exception {
        // A long press on delete for the current source shows a toast and removes nothing.
        row(first.configUrl()).findViewById(R.id.iv_del).performLongClick();
        assertEquals("当前源还是不要删了吧！", Drive.latestToast());
        assertEquals(1, StringDecoder.getApiHistory().size());

        SourceUploadDialog dialog = addDialog(R.id.apiAdd);
        // With blank-only input the dialog stays open and nothing is saved.
        dialog.urlInput.setText("  ");
        dialog.findViewById(R.id.sourceAddSubmit).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(1, StringDecoder.getApiHistory().size());
    }
}
