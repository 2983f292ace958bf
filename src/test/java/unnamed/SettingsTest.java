package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.ui.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URLEncoder;

import standin.SiteServer;

/** The settings screen (我的 → 设置): each row's pick is saved under its key and shown, and read where the app reads it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SiteServer site;
    private SettingsActivity settings;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18800);
        settings = Drive.openFromHome(R.id.btnSetting, SettingsActivity.class);
    }

    @After
    public void stop() {
        site.stop();
    }

    /** Taps the row id and picks the option at index of the list it opens; the row. */
    private TextView pick(int id, int index) throws Exception {
        TextView row = settings.findViewById(id);
        row.performClick();
        Drive.click(((SelectDialog) ShadowDialog.getLatestDialog()).list, index);
        return row;
    }

    @Test
    public void anAdFilterPickedIsTheProxysDefaultAndTheOtherPicksAreSavedAndShown() throws Exception {
        assertEquals("禁用", ((TextView) settings.findViewById(R.id.adType)).getText().toString());
        assertEquals("M3U8通用", pick(R.id.adType, 2).getText().toString());
        // The picked list index is what is saved under play_ad_type.
        assertEquals(2, (int) Cache.get("play_ad_type", 0));
        // Fetches the app's m3u8 proxy over a playlist from the local server, with headerKeys as
        // an empty JSON list. The playlist itself is the failure message.
        String playlist = Drive.call("/m3u8/proxy.m3u8?url=" + URLEncoder.encode(site.base() + "/media/102-2-1-ad.m3u8", "UTF-8") + "&headerKeys=[]", null);
        assertFalse(playlist, playlist.contains("localhost"));
        assertTrue(playlist, playlist.contains("seg0002.ts"));

        assertEquals("20条", pick(R.id.historySize, 0).getText().toString());
        // The fallback is 50, not 20, so the check proves the pick was written.
        assertEquals(20, (int) Cache.get("history_size", 50));
        assertEquals("3倍速", pick(R.id.defaultSpeed, 1).getText().toString());
        assertEquals(3, StateChecks.getPlayerSpeed());
    }

    private int visibility(int id) {
        return settings.findViewById(id).getVisibility();
    }

    @Test
    public void thePlayerPickedShowsItsDecodeRowsAndTheLanguagePickedIsTheLocaleAfterTheNextStart() throws Exception {
        assertEquals("Exo", ((TextView) settings.findViewById(R.id.playType)).getText().toString());
        assertEquals(View.GONE, visibility(R.id.llIjkCache));
        assertEquals("IJK", pick(R.id.playType, 0).getText().toString());
        // List index and saved type differ: index 0 saves 1 (IJK) and index 1 saves 2 (Exo).
        assertEquals(1, Defaults.defaultPlayerType());
        assertEquals(View.VISIBLE, visibility(R.id.llDecode));
        assertEquals(View.VISIBLE, visibility(R.id.llIjkCache));
        assertEquals(View.GONE, visibility(R.id.llExoTunnel));
        assertEquals("Exo", pick(R.id.playType, 1).getText().toString());
        assertEquals(2, Defaults.defaultPlayerType());
        assertEquals(View.VISIBLE, visibility(R.id.llDecode));
        assertEquals(View.GONE, visibility(R.id.llIjkCache));
        assertEquals(View.VISIBLE, visibility(R.id.llExoTunnel));

        assertEquals("zh", App.instance.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("英文", pick(R.id.language, 1).getText().toString());
        // Rerunning onCreate stands for the next start, when the saved language is applied.
        App.instance.onCreate();
        assertEquals("en", App.instance.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
