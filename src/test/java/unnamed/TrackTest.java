package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import standin.SiteServer;

/**
 * The player settings' audio track picker on the stand-in site's video with two audio tracks (media/102.mp4),
 * on Exo and on the IJK player picked in 设置.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    private SiteServer site;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        Codecs.install();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18710);
        // The config URL must be cached under api_url before MainActivity is set up on the next
        // line.
        Cache.put("api_url", site.configUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        site.stop();
    }

    /** Plays the first episode of the home tab 电影's video at position, from the detail screen. */
    static PlayFragment play(MainActivity main, int position) throws Exception {
        MainBinding home = (MainBinding) main.binding;
        // The 电影 GridFragment is looked up only once three sort tabs exist; findFirst().get()
        // throws NoSuchElementException if none matches.
        Drive.await(() -> home.sortTabs.getTabCount() == 3);
        GridFragment movies = (GridFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GridFragment && ((GridFragment) f).sortData.name.equals("电影")).findFirst().get();
        // position must be below the grid's item count; this waits until that item is loaded.
        Drive.await(() -> movies.gridAdapter.getData().size() > position);
        Drive.click(movies.gridView, position);
        DetailActivity detail = Drive.launched(DetailActivity.class);
        Drive.await(() -> detail.vodInfo != null);
        Drive.click(detail.binding.seriesView, 0);
        // playerHolder is read only after the episode is clicked.
        PlayFragment player = detail.playerHolder;
        Drive.playUntil(() -> player.videoView.isPlaying());
        return player;
    }

    /** Taps 设置 on the player's bar, then the settings dialog's button id. */
    static void setting(PlayFragment player, int id) {
        Drive.bar(player.controller, "设置").performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Runs what the click posted to the main looper, so the caller sees the dialog it opened.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAudioPickerSwitchesBetweenTheTwoAudioTracks() throws Exception {
        PlayFragment player = play(main, 1);
        ExoMediaPlayer exo = (ExoMediaPlayer) player.videoView.getMediaPlayer();
        // Track 0 is selected at start; picking track 1 must deselect it.
        assertEquals(2, exo.getTrackInfo().audioTracks.size());
        assertTrue(exo.getTrackInfo().audioTracks.get(0).selected);

        setting(player, R.id.audioTrack);
        SelectDialog picker = (SelectDialog) ShadowDialog.getLatestDialog();
        assertEquals("音频轨道", picker.title.getText().toString());
        Drive.click(picker.list, 1);
        // The track switch does not take effect at once, so playback is driven until track 1
        // reports selected.
        Drive.playUntil(() -> exo.getTrackInfo().audioTracks.get(1).selected);
        assertFalse(exo.getTrackInfo().audioTracks.get(0).selected);
        assertFalse(picker.isShowing());
        assertTrue(player.videoView.isPlaying());
    }

    /**
     * Picks the player at position (0 IJK, 1 Exo) in 设置's 播放器 row and, once the video has restarted
     * (300 ms later, on the player it had), taps the detail screen's 播放.
     */
    static void pickPlayer(PlayFragment player, int position) throws Exception {
        Drive.bar(player.controller, "设置").performClick();
        Drive.click(ShadowDialog.getLatestDialog().findViewById(R.id.player), position);
        // 400 ms covers the 300 ms restart delay with 100 ms to spare, before 播放 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        player.activity.findViewById(R.id.tvPlay).performClick();
        // Waits until playback runs on the kind asked for: an IjkMediaPlayer for position 0, any
        // other player for 1.
        Drive.playUntil(() -> player.videoView.isPlaying() && (player.videoView.getMediaPlayer() instanceof IjkMediaPlayer) == (position == 0));
    }

    @Test
    public void anEpisodePlaysOnTheIjkPlayerPickedInTheSettingsAndOnExoPickedAgain() throws Exception {
        PlayFragment player = play(main, 1);
        pickPlayer(player, 0);
        IjkMediaPlayer ijk = (IjkMediaPlayer) player.videoView.getMediaPlayer();
        long position = ijk.getCurrentPosition();
        // Playback on IJK must move more than 500 ms past the position read above.
        Drive.playUntil(() -> ijk.getCurrentPosition() > position + 500);

        pickPlayer(player, 1);
        assertTrue(player.videoView.getMediaPlayer() instanceof ExoMediaPlayer);
    }

    @Test
    public void theIjkPlayersAudioPickerPlaysTheTrackPicked() throws Exception {
        PlayFragment player = play(main, 1);
        pickPlayer(player, 0);
        IjkMediaPlayer ijk = (IjkMediaPlayer) player.videoView.getMediaPlayer();
        // The IJK player reports its audio tracks only some time into playback, so the test waits
        // until both are listed.
        Drive.playUntil(() -> ijk.getTrackInfo().audioTracks.size() == 2);
        assertTrue(ijk.getTrackInfo().audioTracks.get(0).selected);

        setting(player, R.id.audioTrack);
        SelectDialog picker = (SelectDialog) ShadowDialog.getLatestDialog();
        assertEquals("音频轨道", picker.title.getText().toString());
        assertEquals(2, picker.list.getAdapter().getItemCount());
        assertEquals("1：mp4a.40.2,en", ((android.widget.TextView) picker.list.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        Drive.click(picker.list, 1);
        Drive.playUntil(() -> ijk.getTrackInfo().audioTracks.get(1).selected);
        assertFalse(ijk.getTrackInfo().audioTracks.get(0).selected);
        assertTrue(ijk.getTrackInfo().audioTracks.get(1).name.endsWith("ja"));
        assertTrue(player.videoView.isPlaying());
    }
}
