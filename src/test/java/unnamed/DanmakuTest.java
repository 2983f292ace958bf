package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.SiteServer;

/** Danmaku on the detail screen's player: an XML's comments at their times, the settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class DanmakuTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private SiteServer site;
    private PlayFragment player;

    @Before
    public void start() throws Exception {
        // Fresh event bus first, so posts from earlier tests' screens do not block this player's
        // events.
        Drive.newEventBus();
        Codecs.install();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18750);
        Cache.put("api_url", site.configUrl());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        player = TrackTest.play(main, 0);
        File xml = folder.newFile("d.xml");
        // The first comment is timed at 0.3 and the second at 1.0; the second's colour 16711680 is
        // 0xFF0000.
        Files.write(xml.toPath(), ("<?xml version=\"1.0\"?><i><d p=\"0.3,1,25,16777215,0,0,0,0\">第一条 &amp; 一</d>"
                + "<d p=\"1.0,5,25,16711680,0,0,0,0\">第二条</d></i>").getBytes(StandardCharsets.UTF_8));
        player.loadDanmaku("file://" + xml.getPath());
        // Loading runs on a background thread; the tests start only once the comments are parsed.
        Drive.await(() -> !player.danmakuView.danmakus.isEmpty());
    }

    @After
    public void stop() {
        site.stop();
    }

    /** The texts on the danmaku view with the video sought to ms. */
    private List<String> at(long ms) {
        player.videoView.seekTo(ms);
        // 100 ms of looper time lets the view redraw at the new position before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = new ArrayList<>();
        for (Object item : player.danmakuView.getCurrentVisibleDanmakus().items) texts.add((String) ((TextPopup) item).key);
        return texts;
    }

    @Test
    public void aDanmakuXmlPutsItsCommentsOnTheViewAtTheirTimes() throws Exception {
        // Nothing is shown at 100 ms, before the first comment's time.
        assertEquals(List.of(), at(100));
        assertEquals(List.of("第一条 & 一"), at(500));
        assertEquals(List.of("第一条 & 一", "第二条"), at(1500));
        // Seeking back to 100 ms must clear the comments shown at 1500.
        assertEquals(List.of(), at(100));
        // 0xFF0000 from the XML with full alpha added gives 0xFFFF0000.
        assertEquals(0xFFFF0000, ((TextPopup) player.danmakuView.danmakus.items.toArray()[1]).textColor);
    }

    @Test
    public void theSettingsDialogsSizeAndAlphaChangeTheView() throws Exception {
        // Seeks to 500 ms and draws once so the paint holds the starting text size before the
        // dialog changes it.
        at(500);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        player.danmakuView.draw(canvas);
        float size = player.danmakuView.paint.getTextSize();
        Drive.bar(player.controller, "弹幕").performClick();
        DanmakuSettingDialog dialog = (DanmakuSettingDialog) ShadowDialog.getLatestDialog();
        DanmakuSettingBinding binding = (DanmakuSettingBinding) dialog.binding;
        assertEquals("0.8倍", binding.sizeText.getText().toString());
        // Progress 6 sets a 1.2 scale and progress 40 shows 50%.
        binding.sizeBar.setProgress(6);
        binding.alphaBar.setProgress(40);
        assertEquals("50%", binding.alphaText.getText().toString());
        player.danmakuView.draw(canvas);
        // The size goes from 0.8 to 1.2 times, so the text size grows by 1.2 / 0.8 = 1.5.
        assertEquals(size * 1.2f / 0.8f, player.danmakuView.paint.getTextSize(), 0.01f);
        // 50% of 255 is 127.5, kept as 127.
        assertEquals(127, player.danmakuView.paint.getAlpha());
        assertEquals(1.2f, Cache.get("danmu_sizescale", 0f), 0.001f);
        Drive.click(dialog.findViewById(R.id.trv_color), 1);
        // Choosing the palette item at position 1 recolours the comments, so the red of the second
        // one changes.
        Drive.await(() -> ((TextPopup) player.danmakuView.danmakus.items.toArray()[1]).textColor != 0xFFFF0000);
        assertTrue(Arrays.stream(ColorPalette.colors).anyMatch(c -> Color.parseColor(c)
                == ((TextPopup) player.danmakuView.danmakus.items.toArray()[1]).textColor));
    }
}
