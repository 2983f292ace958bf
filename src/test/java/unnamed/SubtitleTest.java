package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.MainActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;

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

import standin.SiteServer;
import standin.SubtitleServer;

/** Subtitles on the players: the subtitle button's choice, the file, the settings, the online search (stand-in subtitle site); the full-screen player's 字幕. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleTest {
    /**
     * Subtitle files go in a folder JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private SiteServer site;
    private SubtitleServer subtitles;
    private MainActivity main;
    private PlayFragment player;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        Codecs.install();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18700);
        Cache.put("api_url", site.configUrl());
        // The subtitle server gets its own port beside the site's 18700. The search URL points at
        // it before home starts.
        subtitles = new SubtitleServer(new File("stubs/standin/subtitles.json"), 18720);
        Cache.put("subtitle_search_url", subtitles.getUrl() + "/search");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is the player every test works on.
        player = TrackTest.play(main, 0);
    }

    @After
    public void stop() {
        site.stop();
        subtitles.stop();
    }

    /** The subtitle button, then the choice at position. */
    private void choose(int position) throws Exception {
        TrackTest.setting(player, R.id.subtitle);
        SelectDialog choice = (SelectDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择字幕", choice.title.getText().toString());
        // Positions used here: 1 is 外部字幕, 2 the settings, 3 在线搜索. On a video with no tracks, 0
        // gives only a toast.
        Drive.click(choice.list, position);
        // Runs the main-thread work the pick started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads the SRT text through 外部字幕 on the playing video, then pauses it. */
    private void load(String srt) throws Exception {
        load("a.srt", srt);
    }

    /** Loads the text as the subtitle file name through 外部字幕 on the playing video, then pauses it. */
    private void load(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        choose(1);
        SubtitlePathDialog dialog = (SubtitlePathDialog) ShadowDialog.getLatestDialog();
        dialog.pathInput.setText(file.getPath());
        dialog.loadButton.performClick();
        // The load counts as done only once both the path and the cache entry under the view's key
        // are set.
        Drive.await(() -> player.subtitleView.path != null && Cache.get(player.subtitleView.cacheKey) != null);
        // Paused so that the seeks in at() are not moved on by playback.
        player.videoView.pause();
    }

    /** The subtitle shown with the player at ms. */
    private String at(long ms) {
        // Seeks, then lets 200 ms of main-thread work run so the view shows the cue for ms.
        player.videoView.seekTo(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return player.subtitleView.getText().toString();
    }

    /** The dialog's button with the text, the second one when second is set (the delay's - and +). */
    private Button button(SubtitleSettingsDialog dialog, String text, boolean second) {
        // Breadth-first walk from the dialog's root. With second set, the first matching button is
        // passed over; the delay's + comes after the size's + in this order.
        boolean skip = second;
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(dialog.textSizeView.getRootView());
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
                if (!skip) return (Button) v;
                skip = false;
            }
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        // Fails naming the text when no such button exists.
        throw new AssertionError(text);
    }

    @Test
    public void theFullScreenPlayersSubtitleButtonLoadsAnSrtAndSizesIt() throws Exception {
        File file = folder.newFile("full.srt");
        // A single cue from 0 to 30 s, so it shows whatever the position is when it loads.
        Files.write(file.toPath(), "1\n00:00:00,000 --> 00:00:30,000\n全屏字幕\n\n".getBytes(StandardCharsets.UTF_8));
        Drive.bar(player.controller, "全屏").performClick();
        PlayActivity play = Drive.launched(PlayActivity.class);
        Drive.playUntil(() -> play.player.isPlaying());
        Drive.bar((com.github.tvbox.osc.player.controller.VodController) play.controller, "字幕").performClick();
        Drive.click(((SelectDialog) ShadowDialog.getLatestDialog()).list, 1);
        SubtitlePathDialog path = (SubtitlePathDialog) ShadowDialog.getLatestDialog();
        path.pathInput.setText(file.getPath());
        path.loadButton.performClick();
        Drive.playUntil(() -> "全屏字幕".equals(play.binding.subtitleView.getText().toString()));

        Drive.bar((com.github.tvbox.osc.player.controller.VodController) play.controller, "字幕").performClick();
        Drive.click(((SelectDialog) ShadowDialog.getLatestDialog()).list, 2);
        SubtitleSettingsDialog settings = (SubtitleSettingsDialog) ShadowDialog.getLatestDialog();
        button(settings, "+", false).performClick();
        // One + gives 18 sp, checked in pixels to within 0.01.
        assertEquals(18f * play.getResources().getDisplayMetrics().scaledDensity, play.binding.subtitleView.getTextSize(), 0.01f);
    }

    /** 在线搜索 in the subtitle choice, then a search for keyword against the stand-in subtitle site. */
    private SubtitleDialog search(String keyword) throws Exception {
        choose(3);
        SubtitleDialog dialog = (SubtitleDialog) ShadowDialog.getLatestDialog();
        dialog.keywordInput.setText(keyword);
        dialog.searchButton.performClick();
        // Waits for the list to show with at least one result.
        Drive.await(() -> dialog.listView.getVisibility() == android.view.View.VISIBLE && dialog.subtitleAdapter.getData().size() > 0);
        return dialog;
    }

    private static java.util.List<String> names(SubtitleDialog dialog) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.github.tvbox.osc.bean.Subtitle s : dialog.subtitleAdapter.getData()) names.add(s.getName());
        return names;
    }

    @Test
    public void theOnlineSearchListsTheSitesResultsAndAPickedSrtShowsOnTheVideo() throws Exception {
        SubtitleDialog dialog = search("长河落日");
        assertEquals(java.util.Arrays.asList("长河落日 第1集 字幕包", "长河落日 第1集.srt"), names(dialog));
        // Index 1 is the .srt result, not the pack.
        Drive.click(dialog.listView, 1);
        Drive.await(() -> !dialog.isShowing() && player.subtitleView.manager.cues != null);
        player.videoView.pause();
        assertEquals("太阳落山了 (第1集)", at(1500));
    }

    @Test
    public void aZipResultListsItsEntriesAndAPickedEntryShows() throws Exception {
        SubtitleDialog dialog = search("山城往事");
        // Index 2 is a zip; picking it swaps the list for the zip's entries.
        Drive.click(dialog.listView, 2);
        Drive.await(() -> names(dialog).equals(java.util.Arrays.asList("山城往事.E2.srt", "山城往事.E2.ass")));
        Drive.click(dialog.listView, 1);
        Drive.await(() -> !dialog.isShowing() && player.subtitleView.manager.cues != null);
        player.videoView.pause();
        assertEquals("山城的雾很大 (第2集)", at(500));
    }

    @Test
    public void pagingStopsAfterPage5() throws Exception {
        SubtitleDialog dialog = search("星际旅人");
        // scrolls to the end of the list (where the next page loads) until no more come
        for (int i = 0, size = 0; i < 40; i = size == dialog.subtitleAdapter.getData().size() ? i + 1 : 0) {
            size = dialog.subtitleAdapter.getData().size();
            dialog.listView.scrollToPosition(dialog.subtitleAdapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Page 5 is the last one loaded: 25 results in all, ending with 第13集's pack.
        assertEquals(25, dialog.subtitleAdapter.getData().size());
        assertEquals("星际旅人 第13集 字幕包", names(dialog).get(24));
    }

    @Test
    public void anSrtShowsItsCuesInStepWithThePositionAndTheDelayMovesThem() throws Exception {
        load("1\n00:00:00,300 --> 00:00:00,900\n第一句\n\n2\n00:00:01,000 --> 00:00:01,800\n第二句\n\n");
        // Checks before the first cue, inside each cue, and after the last. 100 and 1900 fall
        // outside 300–900 and 1000–1800.
        assertEquals("", at(100));
        assertEquals("第一句", at(500));
        assertEquals("第二句", at(1200));
        assertEquals("", at(1900));

        choose(2);
        SubtitleSettingsDialog settings = (SubtitleSettingsDialog) ShadowDialog.getLatestDialog();
        // A delay of 0.5 s moves the cues 500 ms later: 300–900 becomes 800–1400 and 1000–1800
        // becomes 1500–2300. So 500 is blank, 1000 shows 第一句 and 1700 shows 第二句.
        button(settings, "+", true).performClick();
        assertEquals("0.5", settings.delayView.getText().toString());
        assertEquals("", at(500));
        assertEquals("第一句", at(1000));
        assertEquals("第二句", at(1700));
    }

    @Test
    public void theEpisodesSubtitleShowsAgainWhenItIsReplayed() throws Exception {
        load("1\n00:00:00,300 --> 00:00:00,900\n第一句\n\n");
        TrackTest.setting(player, R.id.replay);
        // The replay has to load the subtitle again before its cue is checked.
        Drive.playUntil(() -> player.videoView.isPlaying() && player.subtitleView.manager.cues != null);
        player.videoView.pause();
        assertEquals("第一句", at(500));
    }

    @Test
    public void aMalformedSrtBlockIsSkippedAndTheOthersShow() throws Exception {
        // Block 2's timing has no milliseconds and a one-dash arrow, and block x has no number.
        // Both are dropped, so 1100, inside x's 1000–1200, is blank.
        load("1\n00:00:00,300 --> 00:00:00,900\n第一句\n\n2\n00:00:01 -> soon\n坏的\n\nx\n00:00:01,000 --> 00:00:01,200\n无号\n\n3\n00:00:01,300 --> 00:00:01,800\n第三句\n\n");
        assertEquals("第一句", at(500));
        assertEquals("", at(1100));
        assertEquals("第三句", at(1500));
    }

    @Test
    public void anSrtWithAByteOrderMarkAndNoBlankLineAtItsEndShowsEveryCaption() throws Exception {
        // A byte order mark sits before the first number, and the last cue has no blank line after
        // it.
        load("\uFEFF1\n00:00:00,300 --> 00:00:00,900\n第一句\n\n2\n00:00:01,000 --> 00:00:01,800\n末句");
        assertEquals("第一句", at(500));
        assertEquals("末句", at(1200));
    }

    @Test
    public void anAssFileGivesItsCaptionsEveryStyleOfItsStylesSection() throws Exception {
        load("a.ass", "[Script Info]\nScriptType: v4.00+\n\n[V4+ Styles]\nFormat: Name, Fontname, Fontsize, PrimaryColour, Alignment\n"
                + "Style: Default,Arial,20,&H00FFFFFF,2\nStyle: Sign,Arial,16,&H0000FFFF,8\n\n[Events]\n"
                + "Format: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:00.30,0:00:00.90,Default,,0,0,0,,第一句\nDialogue: 0,0:00:01.00,0:00:01.80,Sign,,0,0,0,,招牌\n");
        assertEquals("第一句", at(500));
        assertEquals("招牌", at(1200));
        java.util.List<String> styles = new java.util.ArrayList<>();
        // A cue without a style maps to null, so it fails the comparison instead of throwing.
        for (Object cue : player.subtitleView.manager.cues) styles.add(((SubtitlePair) cue).style == null ? null : ((SubtitlePair) cue).style.name);
        assertEquals(java.util.Arrays.asList("Default", "Sign"), styles);
    }

    @Test
    public void theTextSizeStaysWithin10And60() throws Exception {
        // Starts at 58 so that two + steps reach the top: 58 goes to 60, capped.
        Cache.put("subtitle_text_size", 58);
        choose(2);
        SubtitleSettingsDialog settings = (SubtitleSettingsDialog) ShadowDialog.getLatestDialog();
        button(settings, "+", false).performClick();
        button(settings, "+", false).performClick();
        assertEquals("60", settings.textSizeView.getText().toString());
        assertEquals(60, (int) Cache.get("subtitle_text_size", 0));
        // The view size is in pixels: 60 sp times the scaled density.
        assertEquals(60f * player.subtitleView.getResources().getDisplayMetrics().scaledDensity, player.subtitleView.getTextSize(), 0.01f);
        // Typed into the view, so the - steps go from the shown 12, not the saved 60, down to the
        // floor of 10.
        settings.textSizeView.setText("12");
        button(settings, "-", false).performClick();
        button(settings, "-", false).performClick();
        assertEquals("10", settings.textSizeView.getText().toString());
    }

    @Test
    public void aVideoWithoutSubtitleTracksShowsNone() throws Exception {
        // On a video with no subtitle tracks, position 0 gives only a toast.
        choose(0);
        assertEquals("暂无字幕", Drive.latestToast());
    }
}
