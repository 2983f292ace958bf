package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.server.NotificationService;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import standin.SiteServer;

/** Playback from the detail screen and the web remote's push, progress and history, the notification and media buttons. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private SiteServer site;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        Codecs.install();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18500);
        // Set before MainActivity is built so that home loads this server's config.
        Cache.put("api_url", site.configUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Every test's setup binds port 18500 again, so the server is released after each test.
        site.stop();
    }

    /**
     * Consumes the next started activity intent, checks that it targets type, and builds the
     * activity from that same intent so its extras arrive.
     */
    private static <T extends android.app.Activity> ActivityController<T> launch(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Creates and starts the services the app started, as the host would, up to the one of type. */
    private static <T extends Service> T service(Class<T> type) throws Exception {
        // Takes started services in the order they were started. Each one met on the way is
        // created and started too, until one of type turns up.
        while (true) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // An empty queue fails here rather than throwing on a null intent.
            assertTrue(intent != null);
            Class<? extends Service> started = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Service service = Robolectric.buildService(started, intent).create().startCommand(0, 1).get();
            // Only an exact class match ends the loop; a subclass of type does not.
            if (started == type) return type.cast(service);
        }
    }

    /** Opens the detail of the first video of the home tab (电影: one episode, 剧集: twelve). */
    private ActivityController<DetailActivity> openFirst(String tab, int index) throws Exception {
        MainBinding home = (MainBinding) main.binding;
        // Waits for all three home tabs. The passed tab name and index must name the same tab.
        Drive.await(() -> home.sortTabs.getTabCount() == 3);
        home.sortTabs.getTabAt(index).select();
        // Picks the grid fragment by its tab name; get() throws if there is no such fragment.
        GridFragment movies = (GridFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GridFragment && ((GridFragment) f).sortData.name.equals(tab)).findFirst().get();
        Drive.await(() -> movies.gridAdapter.getData().size() > 0);
        Drive.click(movies.gridView, 0);
        ActivityController<DetailActivity> detail = launch(DetailActivity.class);
        Drive.await(() -> detail.get().vodInfo != null);
        return detail;
    }

    @Test
    public void anEpisodeTapPlaysAndTheHistoryReopensItWhereItWasLeft() throws Exception {
        ActivityController<DetailActivity> detail = openFirst("电影", 0);
        Drive.click(detail.get().binding.seriesView, 0);
        PlayFragment player = detail.get().playerHolder;
        Drive.playUntil(() -> player.videoView.isPlaying() && player.videoView.getCurrentPosition() >= 800);
        VodInfo info = detail.get().vodInfo;
        // The key joins the name, play flag and first episode name with "#", as in
        // progress#<name>#<flag>#<episode>. It has to match the key the app saves progress under.
        String key = StateChecks.cachePath("progress#" + info.name + "#" + info.playFlag + "#" + info.seriesMap.get(info.playFlag).get(0).name);
        // Read before the detail is torn down. Playback may move on a little, so the saved value
        // is checked as at least this, not as equal.
        long left = player.videoView.getCurrentPosition();
        // Taken all the way to destroy so the progress save on leaving has run before the cache is
        // read.
        detail.pause().stop().destroy();
        assertTrue(Cache.getLong(key) >= left);

        ((MainBinding) main.binding).pages[1].findViewById(R.id.btnHistory).performClick();
        HistoryActivity history = launch(HistoryActivity.class).get();
        assertEquals(info.name, ((VodInfo) history.historyAdapter.getData().get(0)).name);
        Drive.click((RecyclerView) history.findViewById(R.id.historyGrid), 0);
        DetailActivity again = launch(DetailActivity.class).get();
        Drive.await(() -> again.vodInfo != null);
        Drive.click(again.binding.seriesView, 0);
        Drive.playUntil(() -> again.playerHolder.videoView.isPlaying());
        // Lets the resumed position land up to 100 ms before the saved point. With a left of 850,
        // 750 or later passes.
        assertTrue(again.playerHolder.videoView.getCurrentPosition() >= left - 100);
    }

    @Test
    public void fullScreenStartsWhereTheDetailPlayerWasAndTheDetailGoesOnFromWhereItLeft() throws Exception {
        ActivityController<DetailActivity> detail = openFirst("剧集", 1);
        Drive.click(detail.get().binding.seriesView, 0);
        PlayFragment player = detail.get().playerHolder;
        Drive.playUntil(() -> player.videoView.isPlaying() && player.videoView.getCurrentPosition() >= 600);
        Drive.bar(player.controller, "全屏").performClick();
        // Paused before the full-screen activity is built, the order the system would use.
        detail.pause();
        ActivityController<PlayActivity> full = launch(PlayActivity.class);
        Drive.playUntil(() -> full.get().player.isPlaying());
        // The detail player reached 600 ms, so 500 leaves 100 ms for the handover. The message
        // shows the actual position.
        assertTrue(String.valueOf(full.get().player.getCurrentPosition()), full.get().player.getCurrentPosition() >= 500);
        // Plays past 1000 so the detail's later position can show it took the full-screen point,
        // not its own 600.
        Drive.playUntil(() -> full.get().player.getCurrentPosition() >= 1000);
        full.pause().stop().destroy();
        detail.resume();
        Drive.playUntil(() -> player.videoView.isPlaying());
        // 900 is the 1000 reached in full screen less the same 100 ms allowance.
        assertTrue(String.valueOf(player.videoView.getCurrentPosition()), player.videoView.getCurrentPosition() >= 900);
    }

    @Test
    public void pushOpensTheFullScreenPlayerOnTheUrl() throws Exception {
        String url = site.base() + "/media/101-2-1.m3u8";
        Drive.call("/action", "do=push&url=" + url);
        // Peek leaves the intent queued for launch to take.
        Drive.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PlayActivity play = launch(PlayActivity.class).get();
        Drive.playUntil(() -> play.player.isPlaying() && play.player.getCurrentPosition() > 500);
        assertEquals(url, play.getIntent().getStringExtra("url"));
    }

    @Test
    public void theNotificationsNextPlaysTheNextEpisodeAndANoisyBroadcastPauses() throws Exception {
        DetailActivity detail = openFirst("剧集", 1).get();
        Drive.click(detail.binding.seriesView, 0);
        PlayFragment player = detail.playerHolder;
        Drive.playUntil(() -> player.videoView.isPlaying());
        Drive.bar(player.controller, "设置").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.backgroundPlay).performClick();
        // Gives the background-play pick time to start the notification service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NotificationService service = service(NotificationService.class);
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("当前剧集: 第1集", notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        // Android 12+ refuses a PendingIntent with no mutability flag, and the service start with it
        assertTrue(shadowOf(notification.actions[2].actionIntent).isImmutable());

        // Android 13 and later post notifications only with this permission, and the updated
        // notification is read below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Action 2 is the notification's next; action 1 is checked below as Pause while playing.
        notification.actions[2].actionIntent.send();
        Drive.await(() -> detail.vodInfo.playIndex == 1);
        Drive.playUntil(() -> player.videoView.isPlaying());
        shadowOf(Looper.getMainLooper()).idle();
        // The update reuses notification id 1.
        Notification next = shadowOf(service.getSystemService(android.app.NotificationManager.class)).getNotification(1);
        assertEquals("当前剧集: 第2集", next.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
        assertEquals("Pause", next.actions[1].title.toString());

        // The system sends this broadcast when audio is about to move to the speaker, as when
        // headphones are unplugged.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!player.videoView.isPlaying());
    }

    @Test
    public void aMissingUrlShowsTheErrorViewAfterItsOneRetryAndRtspItsError() throws Exception {
        Drive.call("/action", "do=push&url=" + site.base() + "/gone.mp4");
        Drive.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PlayActivity play = launch(PlayActivity.class).get();
        // Waits for the retry view, shown once the retry has failed too.
        Drive.playUntil(() -> play.retryView.getVisibility() == View.VISIBLE);
        assertEquals("视频播放出错", play.tipView.getText().toString());
        // After the failure the media player holds no URL.
        assertNull(((ExoMediaPlayer) play.player.getMediaPlayer()).mediaUrl);

        // RTSP is not supported here: the player's own error, not a crash
        Drive.call("/action", "do=push&url=rtsp://127.0.0.1:1/live");
        Drive.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PlayActivity rtsp = launch(PlayActivity.class).get();
        Drive.playUntil(() -> rtsp.retryView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theLastEpisodeHasNoNextAndALockedPlayersBarsStillHide() throws Exception {
        DetailActivity detail = openFirst("电影", 0).get();
        // The last series index; for 电影's single episode this is 0.
        int last = detail.vodInfo.seriesMap.get(detail.vodInfo.playFlag).size() - 1;
        Drive.click(detail.binding.seriesView, last);
        PlayFragment player = detail.playerHolder;
        Drive.bar(player.controller, "下一集").performClick();
        // Next on the last episode leaves the index where it was.
        assertEquals(last, detail.vodInfo.playIndex);
        assertEquals("已经是最后一集了", Drive.latestToast());

        // paused, the bars shown, then locked: the bars still hide when their time is up
        Drive.playUntil(() -> player.videoView.isPlaying());
        player.controller.focusView.performClick();
        player.controller.performClick();
        Drive.playUntil(() -> player.controller.lockButton.getVisibility() == View.VISIBLE);
        player.controller.lockButton.performClick();
        Drive.playUntil(() -> player.controller.bottomBar.getVisibility() == View.GONE);
    }
}
