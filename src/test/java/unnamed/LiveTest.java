package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.LiveChannelGroup;
import com.github.tvbox.osc.ui.activity.LivePlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import standin.SiteServer;

/** The live screen opened from home: the stand-in's channel list through the local proxy, a channel played. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private SiteServer site;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        // Robolectric's media player plays nothing; it needs to know a source's length to "prepare" it
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18300);
    }

    @After
    public void stop() {
        site.stop();
    }

    /**
     * BaseVideoView keeps the URL it was given in a private field, read here by reflection; it
     * stays null until something is handed to the player.
     */
    private static String playerUrl(LivePlayActivity live) throws Exception {
        java.lang.reflect.Field url = xyz.doikki.videoplayer.player.BaseVideoView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(live.player);
    }

    /**
     * The live URL is encoded because it travels inside the action's query string.
     */
    private LivePlayActivity openWith(String liveUrl) throws Exception {
        Drive.call("/action", "do=live&type=1&name=Stand-in&url=" + URLEncoder.encode(liveUrl, "UTF-8"));
        return Drive.openFromHome(R.id.btnLive, LivePlayActivity.class);
    }

    @Test
    public void theLiveScreenListsTheGroupsAndPlaysTheChosenChannel() throws Exception {
        // Set before the screen opens, so the guide is loaded with the first channel.
        com.github.catvod.utils.Cache.put("epg_url", site.base() + "/epg.xml");
        LivePlayActivity live = openWith(site.base() + "/live.txt");
        Drive.await(() -> live.channelItem != null);
        String hour = new java.text.SimpleDateFormat("H").format(new java.util.Date());
        android.widget.TextView programme = live.controller.findViewById(R.id.tv_epg_name_main);
        Drive.await(() -> programme.getText().toString().equals("CCTV-1 第" + hour + "时"));
        assertEquals(24, live.epgAdapter.getData().size());
        assertEquals("CCTV-1", live.channelItem.getChannelName());
        // The first source of the first channel plays.
        assertEquals(site.base() + "/media/live1-1.wav", playerUrl(live));

        // A click on the player opens the channel panel.
        live.player.performClick();
        LiveChannelDialog panel = live.channelDialog;
        assertEquals(2, panel.groupAdapter.getData().size());
        assertEquals("央视", panel.groupAdapter.getData().get(0).getGroupName());
        assertEquals(2, panel.channelAdapter.getData().size());
        assertEquals(2, panel.sourceAdapter.getData().size());
        // Switching channel plays the new channel's first source.
        Drive.click(panel.channelView, 1);
        assertEquals("CCTV-2", live.channelItem.getChannelName());
        assertEquals(site.base() + "/media/live2-1.wav", playerUrl(live));
    }

    @Test
    public void bothListFormatsGiveTheSameGroupsAndAPasswordGroupOpensWithItsPassword() throws Exception {
        // The txt and m3u forms of the same list must parse alike, including the second group's
        // password.
        for (String path : new String[]{"/live.txt", "/live.m3u"}) {
            okhttp3.Request request = new okhttp3.Request.Builder().url(site.base() + path).build();
            String text;
            try (okhttp3.Response response = com.github.catvod.net.OkHttp.client().newCall(request).execute()) {
                text = response.body().string();
            }
            List<LiveChannelGroup> groups = LivePlayActivity.parseLives(text);
            assertEquals(path, 2, groups.size());
            assertEquals(2, groups.get(0).getLiveChannels().get(0).getSourceNum());
            assertEquals("电影", groups.get(1).getGroupName());
            assertEquals("1234", groups.get(1).getGroupPassword());
        }
        LivePlayActivity live = openWith(site.base() + "/live.m3u");
        Drive.await(() -> live.channelItem != null);
        // The password group shows no channels until it is unlocked.
        assertTrue(live.getChannelList(1).isEmpty());
        live.player.performClick();
        // The wrong password first, then the right one. The toast of the wrong one stays the
        // latest, so the right one adds none.
        for (String password : new String[]{"0000", "1234"}) {
            Drive.click(live.channelDialog.groupView, 1);
            LivePasswordDialog dialog = (LivePasswordDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            dialog.passwordInput.setText(password);
            dialog.findViewById(R.id.tvSubmit).performClick();
        }
        assertEquals("密码错误", Drive.latestToast());
        assertEquals("电影台", live.channelItem.getChannelName());
        assertEquals("电影台", live.channelDialog.channelAdapter.getData().get(0).getChannelName());
    }

    @Test
    public void anUnreachableLiveSourceSaysSoAndPlaysNothing() throws Exception {
        LivePlayActivity live = openWith(site.base() + "/missing.txt");
        Drive.await(() -> "直播源加载失败".equals(Drive.latestToast()));
        assertTrue(live.channelGroupList.isEmpty());
        assertNull(live.channelItem);
        // Nothing was handed to the player.
        assertEquals(null, playerUrl(live));
        live.player.performLongClick();
        // Casting needs a playing channel.
        tap("投屏");
        assertEquals("请先选择频道", Drive.latestToast());
    }

    @Test
    public void theLiveSourceDialogOpensOnASourceInUseThatTheHistoryLacks() throws Exception {
        // The source saved through the action differs from the URL in use set just below.
        Drive.call("/action", "do=live&type=1&name=" + URLEncoder.encode("卫视::Stand-in", "UTF-8") + "&url=" + URLEncoder.encode(site.base() + "/live.txt", "UTF-8"));
        // The dialog must show this URL in use even though it is not the saved source.
        com.github.catvod.utils.Cache.put("live_url", site.base() + "/live.m3u");
        LivePlayActivity live = Drive.openFromHome(R.id.btnLive, LivePlayActivity.class);
        Drive.await(() -> live.channelItem != null);
        live.player.performLongClick();
        tap("直播源");
        LiveSourceDialog dialog = (LiveSourceDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(site.base() + "/live.m3u", dialog.liveUrlInput.getText().toString());
        assertEquals(0, ((DialogLiveBinding) dialog.binding).urlList.getAdapter().getItemCount());
    }

    /** Taps the item of this text in the menu shown last. */
    private static void tap(String text) {
        // Every child of the menu's root is read as a TextView. A missing item fails the test with
        // the text it looked for.
        android.view.ViewGroup list = (android.view.ViewGroup) ((BaseDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).binding.getRoot();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((android.widget.TextView) list.getChildAt(i)).getText().toString().equals(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void theSettingsMenuCastsThePlayingChannel() throws Exception {
        System.setProperty("cling.search.port", "19100");
        // A new controller, so no devices from an earlier test are listed.
        CastManager.controller = new CastController();
        standin.DlnaRenderer tv = new standin.DlnaRenderer("客厅电视", 19100, true);
        try {
            LivePlayActivity live = openWith(site.base() + "/live.txt");
            Drive.await(() -> live.channelItem != null);
            live.player.performLongClick();
            tap("投屏");
            CastDialog dialog = (CastDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            Drive.await(() -> dialog.deviceAdapter.getData().size() == 1);
            Drive.click(dialog.findViewById(R.id.mGridView), 0);
            // The renderer receives the URL the player is playing.
            Drive.await(() -> (site.base() + "/media/live1-1.wav").equals(tv.uri));
        } finally {
            tv.stop();
        }
    }

    @Test
    public void aNewEpgUrlFromTheMenuShowsTheProgrammeOnNow() throws Exception {
        LivePlayActivity live = openWith(site.base() + "/live.txt");
        Drive.await(() -> live.channelItem != null);
        live.player.performLongClick();
        tap("EPG地址");
        EpgUrlDialog dialog = (EpgUrlDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.urlInput.setText(site.base() + "/epg.xml");
        dialog.findViewById(R.id.tvSubmit).performClick();
        String hour = new java.text.SimpleDateFormat("H").format(new java.util.Date());
        android.widget.TextView programme = live.controller.findViewById(R.id.tv_epg_name_main);
        Drive.await(() -> programme.getText().toString().equals("CCTV-1 第" + hour + "时"));
    }

    @Test
    public void theDownKeyCrossesIntoTheNextGroupOnlyWhenTurnedOn() throws Exception {
        LivePlayActivity live = openWith(site.base() + "/live.txt");
        Drive.await(() -> live.channelItem != null);
        live.player.performLongClick();
        tap("更多设置");
        // Password groups are skipped without a dialog, so only the cross-group switch decides
        // where down goes.
        tap("跳过密码");
        Runnable down = () -> live.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_DOWN, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_DPAD_DOWN));
        down.run();
        down.run();
        // Two downs in a group of two channels come back to CCTV-1.
        assertEquals("CCTV-1", live.channelItem.getChannelName());
        tap("跨分组换台");
        down.run();
        down.run();
        // With crossing on, the second down leaves CCTV-2 for the next group's first channel.
        assertEquals("电影台", live.channelItem.getChannelName());
    }

    @Test
    public void theClockShowsOnceTurnedOnInTheDisplayOptions() throws Exception {
        LivePlayActivity live = openWith(site.base() + "/live.txt");
        // The clock is hidden until turned on.
        assertEquals(android.view.View.GONE, live.controller.clockText.getVisibility());
        live.player.performLongClick();
        tap("显示设置");
        tap("显示时间");
        assertEquals(android.view.View.VISIBLE, live.controller.clockText.getVisibility());
        Drive.await(() -> live.controller.clockText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }
}
