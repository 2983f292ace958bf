package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import standin.DlnaRenderer;
import standin.SiteServer;

/** Cast from the detail screen to the stand-in renderers found on loopback. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private SiteServer site;
    private DlnaRenderer tv;
    private DlnaRenderer box;
    private DetailActivity detail;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        // Set before the CastController is made, to the port of the first renderer, so that
        // discovery runs on loopback.
        System.setProperty("cling.search.port", "18200");
        CastManager.controller = new CastController();
        // The last argument tells whether the renderer offers AVTransport: the TV does, the
        // speaker does not.
        tv = new DlnaRenderer("客厅电视", 18200, true);
        box = new DlnaRenderer("音箱", 18201, false);
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18210);
        Cache.put("api_url", site.configUrl());
        Robolectric.buildActivity(MainActivity.class).setup();
        // The config must be loaded before the detail screen asks for the "movie" site.
        Drive.await(() -> ChannelRepository.get().getSite("movie") != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("id", "201").putExtra("sourceKey", "movie");
        detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Drive.await(() -> detail.vodInfo != null);
    }

    @After
    public void stop() {
        site.stop();
        tv.stop();
        box.stop();
    }

    /** Taps the cast button, then the listed renderer of this name; the dialog closes after the toast. */
    private void castTo(String name) throws Exception {
        detail.findViewById(R.id.tvCast).performClick();
        CastDialog dialog = (CastDialog) ShadowDialog.getLatestDialog();
        // Waits until both renderers are found; their order in the list can differ, so the
        // position is chosen by name.
        Drive.await(() -> dialog.deviceAdapter.getData().size() == 2);
        int position = dialog.deviceAdapter.getData().get(0).getDisplayString().equals(name) ? 0 : 1;
        RecyclerView list = dialog.findViewById(R.id.mGridView);
        Drive.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals("投放中...", Drive.latestToast());
        // The dialog closes only after the toast, so 400 ms of looper time pass before checking
        // that it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void castSendsThePlayingEpisodeAndASecondCastStopsTheFirst() throws Exception {
        String url = detail.vodInfo.seriesMap.get(detail.vodInfo.playFlag).get(detail.vodInfo.playIndex).url;
        assertTrue(url.endsWith("/201-1-1.mp4"));
        castTo("客厅电视");
        Drive.await(() -> url.equals(tv.uri));

        // Casting again to the same TV sends Stop first, which makes three actions in all.
        castTo("客厅电视");
        Drive.await(() -> tv.actions.size() == 3);
        assertEquals(Arrays.asList("SetAVTransportURI " + url, "Stop", "SetAVTransportURI " + url), tv.actions);
    }

    @Test
    public void aDeviceWithoutAVTransportIsSentNothingAndNotStoppedLater() throws Exception {
        castTo("音箱");
        castTo("客厅电视");
        Drive.await(() -> tv.uri != null);
        // Gives a late Stop or a second URI time to arrive before the list is checked.
        Thread.sleep(200);
        // Only one action: the speaker got nothing, and the TV saw no Stop from the cast to the
        // speaker before it.
        assertEquals(Collections.singletonList("SetAVTransportURI " + tv.uri), tv.actions);
    }
}
