package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.github.tvbox.osc.player.MyVideoView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import standin.SiteServer;
import xyz.doikki.videoplayer.player.VideoView;

/** The app's video view with its Exo backend plays the stand-in site's episodes: mp4, HLS, and a 404 ends in the error state. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSourceTest {
    private SiteServer site;
    private MyVideoView view;
    /** Output buffers the audio decoder gave while playing. */
    private int decoded;

    @Before
    public void start() throws Exception {
        Codecs.install();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18400);
        view = new MyVideoView(Robolectric.buildActivity(Activity.class).setup().get());
        StateChecks.applyPlayerConfig(view, new JSONObject("{\"pl\": 2, \"pr\": 0, \"ijk\": \"\", \"exo\": \"硬解码\", \"sc\": 0}"));
    }

    @After
    public void stop() {
        view.release();
        site.stop();
    }

    /** Plays url with time passing until the view completes or fails (15 s of player time at most); the furthest position seen while playing. */
    private long play(String url) throws InterruptedException {
        view.setUrl(url);
        view.start();
        long furthest = -1;
        for (int i = 0; i < 750 && view.getCurrentPlayState() != VideoView.STATE_PLAYBACK_COMPLETED
                && view.getCurrentPlayState() != VideoView.STATE_ERROR; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
            if (!view.isPlaying()) continue;
            furthest = Math.max(furthest, view.getCurrentPosition());
            androidx.media3.exoplayer.DecoderCounters counters = ((ExoMediaPlayer) view.getMediaPlayer()).player.getAudioDecoderCounters();
            if (counters != null) decoded = counters.renderedOutputBufferCount;
        }
        System.out.println(url + ": furthest position while playing " + furthest + ", decoded " + decoded);
        return furthest;
    }

    @Test
    public void theFirstFlagsMp4EpisodePlaysToItsEnd() throws Exception {
        long furthest = play(site.base() + "/media/101-1-1.mp4");
        assertTrue(view.getMediaPlayer() instanceof ExoMediaPlayer);
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, view.getCurrentPlayState());
        assertTrue("position " + furthest, furthest >= 1500);
        assertTrue("decoded " + decoded, decoded > 20);
    }

    @Test
    public void theOtherFlagsM3u8EpisodePlaysItsSegments() throws Exception {
        long furthest = play(site.base() + "/media/101-2-1.m3u8");
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, view.getCurrentPlayState());
        // into the second of its three segments (1.02 s, 1.02 s and 0.05 s)
        assertTrue("position " + furthest, furthest >= 1500);
        assertTrue("decoded " + decoded, decoded > 20);
    }

    @Test
    public void aMissingEpisodeIsTriedOnceMoreThenReportsTheError() throws Exception {
        play(site.base() + "/gone/101-1-1.mp4");
        assertEquals(VideoView.STATE_ERROR, view.getCurrentPlayState());
        // the retry cleared the URL, so the second failure went to onError
        assertNull(((ExoMediaPlayer) view.getMediaPlayer()).mediaUrl);
    }
}
