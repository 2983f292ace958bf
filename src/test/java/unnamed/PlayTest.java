package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import standin.SiteServer;

/** Playback from the detail screen, the full-screen player, progress and the media controls. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private SiteServer site;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Drive.newEventBus();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18500);
        Cache.put("api_url", site.configUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        site.stop();
    }

    private static void click(RecyclerView list, int position) throws Exception {
        Drive.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private DetailActivity openDetail() throws Exception {
        MainBinding home = (MainBinding) main.binding;
        Drive.await(() -> home.sortTabs.getTabCount() == 3);
        GridFragment movies = (GridFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GridFragment).findFirst().get();
        Drive.await(() -> movies.gridAdapter.getData().size() > 0);
        click(movies.gridView, 0);
        DetailActivity detail = Drive.launched(DetailActivity.class);
        Drive.await(() -> detail.vodInfo != null);
        return detail;
    }

    @Test
    public void anEpisodeTapPlaysItInTheDetailPlayer() throws Exception {
        DetailActivity detail = openDetail();
        click(detail.binding.seriesView, 0);
        PlayFragment player = detail.playerHolder;
        for (int i = 0; i < 100; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50); }
        java.lang.reflect.Field f = xyz.doikki.videoplayer.player.BaseVideoView.class.getDeclaredField("mCurrentPlayState"); f.setAccessible(true);
        System.out.println("STATE " + f.get(player.videoView) + " url=" + player.playUrl);
        ExoMediaPlayer exo = (ExoMediaPlayer) player.videoView.getMediaPlayer();
        System.out.println("EXO " + exo.player.getPlaybackState() + " err=" + exo.player.getPlayerError() + " pos=" + exo.player.getCurrentPosition() + " dur=" + exo.player.getDuration()+ " pwr=" + exo.player.getPlayWhenReady() + " loading=" + exo.player.isLoading());
        Drive.await(() -> player.videoView.isPlaying());
        long first = player.videoView.getCurrentPosition();
        Drive.await(() -> player.videoView.getCurrentPosition() > first);
    }
}
