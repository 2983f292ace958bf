package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
import java.net.URLEncoder;
import java.time.Duration;

import standin.SiteServer;

/** Play URLs that need work before they play: the m3u8 ad filter through the local proxy, parsers, the player settings. */
@RunWith(RobolectricTestRunner.class)
public class ParseTest {
    private SiteServer site;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Drive.newEventBus();
        Codecs.install();
        site = SiteServer.start(new File("stubs/standin/sites.json"), 18760);
        Cache.put("api_url", site.configUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        // Settings changed by single tests are put back, so later tests start without them.
        Cache.put("play_ad_type", 0);
        Cache.put("play_timeout_open", false);
        site.stop();
    }

    /** Opens the detail of the video at index of the home's 电影 tab. */
    private DetailActivity openMovie(int index) throws Exception {
        MainBinding home = (MainBinding) main.binding;
        Drive.await(() -> home.sortTabs.getTabCount() == 3);
        GridFragment movies = (GridFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GridFragment && ((GridFragment) f).sortData.name.equals("电影")).findFirst().get();
        Drive.await(() -> movies.gridAdapter.getData().size() > index);
        Drive.click(movies.gridView, index);
        DetailActivity detail = Drive.launched(DetailActivity.class);
        Drive.await(() -> detail.vodInfo != null);
        return detail;
    }

    /** Opens the detail of the first video of the 剧集 tab (twelve episodes) and plays its first episode. */
    private PlayFragment playFirstShow() throws Exception {
        MainBinding home = (MainBinding) main.binding;
        Drive.await(() -> home.sortTabs.getTabCount() == 3);
        home.sortTabs.getTabAt(1).select();
        GridFragment shows = (GridFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GridFragment && ((GridFragment) f).sortData.name.equals("剧集")).findFirst().get();
        Drive.await(() -> shows.gridAdapter.getData().size() > 0);
        Drive.click(shows.gridView, 0);
        DetailActivity detail = Drive.launched(DetailActivity.class);
        Drive.await(() -> detail.vodInfo != null);
        Drive.click(detail.binding.seriesView, 0);
        PlayFragment player = detail.playerHolder;
        Drive.playUntil(() -> player.videoView.isPlaying());
        return player;
    }

    private String proxied(int adType) throws Exception {
        return Drive.call("/m3u8/proxy.m3u8?url=" + URLEncoder.encode(site.base() + "/media/102-2-1-ad.m3u8", "UTF-8")
                + "&adType=" + adType + "&headerKeys=[]", null);
    }

    @Test
    public void anM3u8WithAnAdBlockPlaysThroughTheProxyWithoutIt() throws Exception {
        // Ad type 2 is the general filter.
        Cache.put("play_ad_type", 2);
        DetailActivity detail = openMovie(1);
        Drive.click(detail.binding.flagView, 1);
        Drive.click(detail.binding.seriesView, 0);
        PlayFragment player = detail.playerHolder;
        // With a filter on, the episode's m3u8 is played through the local proxy, not fetched
        // directly.
        assertTrue(player.playUrl + " " + Cache.get("play_ad_type") + " " + detail.vodInfo.playFlag, player.playUrl.startsWith(AudioPresets.getInstance().buildLocalUrl(true) + "m3u8/proxy.m3u8?url="));
        // The path from /m3u8/ is asked of the proxy again to read what the player got.
        String playlist = Drive.call(player.playUrl.substring(player.playUrl.indexOf("/m3u8/")), null);
        assertFalse(playlist.contains("ad0100.ts"));
        assertTrue(playlist.contains(site.base() + "/media/seg0002.ts"));
        Drive.playUntil(() -> player.videoView.isPlaying() && player.videoView.getCurrentPosition() > 500);
        // The ad segments are gone from the playlist, so the length is under 2.5 s.
        assertTrue(player.videoView.getDuration() < 2500);
    }

    @Test
    public void eachAdTypeFiltersTheSamePlaylistItsWay() throws Exception {
        Drive.await(() -> ChannelRepository.get().getHomeSite() != null);
        // The config's one ad keyword, a block length of 1.5 s.
        assertEquals(java.util.Arrays.asList("1.5"), ChannelRepository.get().adKeywords);
        // With type 0 nothing is filtered: all three matches of "localhost" remain (split length
        // minus one). Every other type removes them and keeps seg0000 and seg0002.
        assertEquals(3, proxied(0).split("localhost").length - 1);
        for (int type = 1; type <= 3; type++) {
            String playlist = proxied(type);
            assertFalse(playlist, playlist.contains("localhost"));
            assertTrue(playlist, playlist.contains("seg0000.ts") && playlist.contains("seg0002.ts"));
        }
    }

    /** The proxy's answer for this playlist, served at http://127.0.0.1:<port>/list.m3u8, with the ad type. */
    private String proxied(String playlist, int adType) throws Exception {
        // Port 0 lets the system pick a free loopback port.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = playlist.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            return Drive.call("/m3u8/proxy.m3u8?url=" + URLEncoder.encode("http://127.0.0.1:" + server.getAddress().getPort() + "/list.m3u8", "UTF-8")
                    + "&adType=" + adType + "&headerKeys=[]", null);
        } finally {
            // Stops at once; the answer has already been read.
            server.stop(0);
        }
    }

    @Test
    public void theGeneralFilterKeepsEachContentSegmentOnceAndDropsTheAds() throws Exception {
        // numbered segments with a query: the ad block is out of sequence
        String numbered = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n";
        // Four 1.0 s content segments seg0000 to seg0003, then three 0.5 s ads ad0100 to ad0102
        // between discontinuities, then seg0004. All carry the same query, which must survive.
        for (int i = 0; i < 4; i++) numbered += "#EXTINF:1.0,\nhttp://cdn.test/v/seg000" + i + ".ts?t=k\n";
        numbered += "#EXT-X-DISCONTINUITY\n";
        for (int i = 0; i < 3; i++) numbered += "#EXTINF:0.5,\nhttp://cdn.test/v/ad010" + i + ".ts?t=k\n";
        numbered += "#EXT-X-DISCONTINUITY\n#EXTINF:1.0,\nhttp://cdn.test/v/seg0004.ts?t=k\n#EXT-X-ENDLIST\n";
        String playlist = proxied(numbered, 2);
        assertFalse(playlist, playlist.contains("ad0100"));
        assertTrue(playlist, playlist.contains("http://cdn.test/v/seg0000.ts?t=k\n") && playlist.contains("http://cdn.test/v/seg0004.ts?t=k\n"));

        // named segments from two hosts: the minor host's segment is the ad
        String hosts = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:1.0,\nhttp://cdn.test/v/clip0.ts\n#EXTINF:1.0,\nhttp://cdn.test/v/clip1.ts\n"
                + "#EXTINF:1.0,\nhttp://ads.test/clip0.ts\n#EXTINF:1.0,\nhttp://cdn.test/v/clip2.ts\n#EXT-X-ENDLIST\n";
        playlist = proxied(hosts, 2);
        assertFalse(playlist, playlist.contains("ads.test"));
        // A split into two parts means clip1 appears exactly once.
        assertEquals(playlist, 2, playlist.split("cdn.test/v/clip1.ts").length);
        assertTrue(playlist, playlist.contains("http://cdn.test/v/clip2.ts\n#EXT-X-ENDLIST"));

        // segments with a title after the duration
        String titled = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:1.0,Intro\nhttp://cdn.test/v/clip0.ts\n#EXTINF:1.0,Part 1\nhttp://cdn.test/v/clip1.ts\n#EXT-X-ENDLIST\n";
        playlist = proxied(titled, 2);
        // The title after the duration must come through unchanged.
        assertTrue(playlist, playlist.contains("#EXTINF:1.0,Part 1\nhttp://cdn.test/v/clip1.ts"));
    }

    @Test
    public void theKeywordFilterRemovesOnlyTheBlocksOfTheKeywordsLength() throws Exception {
        // Keyword filtering needs the config's keywords, loaded with the home site.
        Drive.await(() -> ChannelRepository.get().getHomeSite() != null);
        // The ad block lasts 0.5 + 1.0 = 1.5 s, the keyword's length, and is dropped. The b and c
        // block lasts 1.0 + 0.55 = 1.55 s and stays.
        String playlist = proxied("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:1.0,\nhttp://cdn.test/v/a.ts\n"
                + "#EXT-X-DISCONTINUITY\n#EXTINF:0.5,\nhttp://cdn.test/ad/x.ts\n#EXTINF:1.0,\nhttp://cdn.test/ad/y.ts\n"
                + "#EXT-X-DISCONTINUITY\n#EXTINF:1.0,\nhttp://cdn.test/v/b.ts\n#EXTINF:0.55,\nhttp://cdn.test/v/c.ts\n#EXT-X-ENDLIST\n", 1);
        assertFalse(playlist, playlist.contains("/ad/"));
        assertTrue(playlist, playlist.contains("http://cdn.test/v/b.ts") && playlist.contains("http://cdn.test/v/c.ts"));
    }

    @Test
    public void aMasterPlaylistComesBackWithEachVariantOnItsLineAndItsUrisWhole() throws Exception {
        String playlist = proxied("#EXTM3U\n"
                + "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",URI=\"audio/en.m3u8?token=a1\"\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=800000,AUDIO=\"aud\"\nlow/index.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=1600000,AUDIO=\"aud\"\nhigh/index.m3u8\n"
                + "#EXT-X-I-FRAME-STREAM-INF:BANDWIDTH=86000,URI=\"low/iframe.m3u8\"\n", 2);
        // Seven lines: the header, the media tag, two stream tags, each with its variant line, and
        // the I-frame tag.
        String[] lines = playlist.split("\n");
        assertEquals(playlist, 7, lines.length);
        // URI attributes come back absolute against the playlist's server, with their query kept.
        assertTrue(lines[1], lines[1].matches("#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",URI=\"http://127\\.0\\.0\\.1:\\d+/audio/en\\.m3u8\\?token=a1\""));
        assertTrue(lines[4], lines[4].startsWith("#EXT-X-STREAM-INF:BANDWIDTH=1600000"));
        for (int i : new int[]{3, 5}) {
            assertTrue(lines[i], lines[i].startsWith(AudioPresets.getInstance().buildLocalUrl(true) + "m3u8/proxy.m3u8?url="));
            assertTrue(lines[i], lines[i].endsWith("&adType=2&headerKeys=[]"));
        }
        assertTrue(lines[6], lines[6].matches("#EXT-X-I-FRAME-STREAM-INF:BANDWIDTH=86000,URI=\"http://127\\.0\\.0\\.1:\\d+/low/iframe\\.m3u8\""));
    }

    @Test
    public void anEpisodeThatIsAWebPagePlaysTheUrlTheJsonParserAnswers() throws Exception {
        DetailActivity detail = openMovie(2);
        Drive.click(detail.binding.flagView, 1);
        Drive.click(detail.binding.seriesView, 0);
        PlayFragment player = detail.playerHolder;
        // While a parser works, the placeholder says the play address is being sniffed.
        assertEquals("正在嗅探播放地址", ((android.widget.TextView) player.placeholderView).getText().toString());
        Drive.playUntil(() -> player.videoView.isPlaying());
        assertEquals(site.base() + "/media/103-1-1.mp4", player.playUrl);
        // The toast names the parser that answered.
        assertEquals("解析来自:JSON解析", Drive.latestToast());
    }

    @Test
    public void aParserThatAnswersNoUrlShowsAParseError() throws Exception {
        DetailActivity detail = openMovie(2);
        Drive.click(detail.binding.flagView, 1);
        // Episode 2 of this flag is one the parser answers without a URL.
        Drive.click(detail.binding.seriesView, 1);
        PlayFragment player = detail.playerHolder;
        Drive.await(() -> player.placeholderView.getVisibility() == android.view.View.VISIBLE);
        assertEquals("解析错误", ((android.widget.TextView) player.placeholderView).getText().toString());
        assertFalse(player.videoView.isPlaying());
    }

    @Test
    public void aSpeedAndARenderPickedInTheSettingsDialogAreThePlayers() throws Exception {
        PlayFragment player = playFirstShow();
        Drive.bar(player.controller, "设置").performClick();
        RecyclerView speeds = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.github.tvbox.osc.R.id.rv_speed);
        // Item 5 of the speed list is 2.0; it goes to the player and is saved as "sp".
        Drive.click(speeds, 5);
        assertEquals(2.0f, player.videoView.getSpeed(), 0.001f);
        assertEquals(2.0, player.playerConfig.getDouble("sp"), 0.001);

        // SurfaceView picked: the restarted episode plays in one
        Drive.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.github.tvbox.osc.R.id.render), 1);
        android.view.ViewGroup container = (android.view.ViewGroup) player.videoView.getChildAt(0);
        Drive.playUntil(() -> player.videoView.isPlaying() && container.getChildAt(0) instanceof SurfaceRenderView);
    }

    @Test
    public void theIntroEndSetInTheSettingsIsWhereTheNextEpisodeStarts() throws Exception {
        PlayFragment player = playFirstShow();
        // A position of 1000 ms or more is saved as 1 when st is set.
        Drive.playUntil(() -> player.videoView.getCurrentPosition() >= 1000);
        Drive.bar(player.controller, "设置").performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.github.tvbox.osc.R.id.st).performClick();
        assertEquals(1, player.playerConfig.getInt("st"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        Drive.bar(player.controller, "下一集").performClick();
        Drive.playUntil(() -> player.videoView.isPlaying());
        assertTrue(String.valueOf(player.videoView.getCurrentPosition()), player.videoView.getCurrentPosition() >= 1000);
    }

    @Test
    public void theOutroLengthSetInTheSettingsPlaysTheNextEpisodeThatLongBeforeTheEnd() throws Exception {
        PlayFragment player = playFirstShow();
        Drive.playUntil(() -> player.videoView.getCurrentPosition() >= 500);
        String first = player.cacheKey;
        Drive.bar(player.controller, "设置").performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.github.tvbox.osc.R.id.et).performClick();
        assertEquals(1, player.playerConfig.getInt("et"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // The outro length makes the player move on to episode 2 by itself.
        Drive.playUntil(() -> player.vodInfo.playIndex == 1);
        // The first episode's saved position, between 900 and 2000 ms, shows where it was left.
        long left = Cache.getLong(StateChecks.cachePath(first));
        assertTrue(String.valueOf(left), left >= 900 && left < 2000);
        Drive.playUntil(() -> player.videoView.isPlaying());
    }

    @Test
    public void aPlayTimeOutPlaysTheVideoOfTheNextCheckedSite() throws Exception {
        DetailActivity detail = openMovie(2);
        Drive.click(detail.binding.flagView, 1);
        Drive.click(detail.binding.seriesView, 1);
        PlayFragment player = detail.playerHolder;
        android.widget.TextView tip = (android.widget.TextView) player.placeholderView;
        Drive.await(() -> "解析错误".equals(tip.getText().toString()));
        Drive.bar(player.controller, "设置").performClick();
        android.app.Dialog settings = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        settings.findViewById(com.github.tvbox.osc.R.id.autoSetting).performClick();
        android.app.Dialog auto = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView onOff = auto.findViewById(com.github.tvbox.osc.R.id.onOff);
        Drive.await(() -> onOff.getChildCount() == 2);
        // Item 0 turns the timeout switch on; two taps on the minus button bring the timeout to
        // 5秒.
        onOff.getChildAt(0).performClick();
        auto.findViewById(com.github.tvbox.osc.R.id.playTimeoutDel).performClick();
        auto.findViewById(com.github.tvbox.osc.R.id.playTimeoutDel).performClick();
        assertEquals("5秒", ((android.widget.TextView) auto.findViewById(com.github.tvbox.osc.R.id.playTimeout)).getText().toString());
        auto.dismiss();
        settings.dismiss();
        // Tapping the error retries the episode. When it times out again, the video of the next
        // checked site, "kids", plays.
        tip.performClick();
        Drive.await(() -> "解析错误".equals(tip.getText().toString()) && tip.getVisibility() == android.view.View.VISIBLE);
        Drive.playUntil(() -> "kids".equals(detail.sourceKey) && player.videoView.isPlaying());
        assertEquals(site.base() + "/media/502-1-2.mp4", player.playUrl);
    }

    /** Restarts the home with the stand-in config listing its parsers as "parse" says and taps 山城往事's 网页 第1集; the player. */
    private PlayFragment playWebPageWith(String parse) throws Exception {
        // The home is rebuilt so the config is loaded again with this parse choice.
        main.finish();
        Cache.put("api_url", site.configUrl() + "?parse=" + parse);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailActivity detail = openMovie(2);
        Drive.click(detail.binding.flagView, 1);
        Drive.click(detail.binding.seriesView, 0);
        return detail.playerHolder;
    }

    @Test
    public void aMixParserPlaysTheUrlItsJsonParserAnswers() throws Exception {
        PlayFragment player = playWebPageWith("mix");
        Drive.playUntil(() -> player.videoView.isPlaying());
        assertEquals(site.base() + "/media/103-1-1.mp4", player.playUrl);
        assertEquals("解析来自:JSON解析", Drive.latestToast());
    }

    @Test
    public void aMixAnswerWithParse1IsSniffed() throws Exception {
        PlayFragment player = playWebPageWith("mix1");
        // A mix answer of parse 1 sends the page to the forwarding parser's sniffing WebView.
        Drive.await(() -> player.parseTask.webView != null);
        assertEquals(site.base() + "/sniff?url=" + site.base() + "/page/103-2-1.html", shadowOf(player.parseTask.webView).getLastLoadedUrl());
        assertEquals("转发解析", player.parseTask.parser.getName());
    }

    /**
     * The web parser's page loads in the sniffing WebView. Robolectric's WebView loads nothing, so the
     * test does the WebView's part: it reads the page over loopback and hands its video request to the
     * page's SniffWebViewClient, as the WebView does for each request the page makes.
     */
    @Test
    public void aWebParserSniffsTheVideoThePageRequests() throws Exception {
        main.finish();
        Cache.put("api_url", site.configUrl() + "?parse=web");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailActivity detail = openMovie(2);
        Drive.click(detail.binding.flagView, 1);
        Drive.click(detail.binding.seriesView, 0);
        PlayFragment player = detail.playerHolder;
        Drive.await(() -> player.parseTask.webView != null);
        android.webkit.WebView web = player.parseTask.webView;
        String page = shadowOf(web).getLastLoadedUrl();
        assertEquals(site.base() + "/sniff?url=" + site.base() + "/page/103-2-1.html", page);
        String html;
        try (java.io.InputStream in = new java.net.URL(page).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // The src of the page's video element, the request a real WebView would make.
        String video = html.replaceAll("(?s).*<video src=\"([^\"]+)\".*", "$1");
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(video); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.singletonMap("Referer", page); }
        };
        // The client lets the request through (null) and takes its URL as the video to play.
        assertEquals(null, shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request));
        Drive.playUntil(() -> player.videoView.isPlaying());
        assertEquals(site.base() + "/media/103-1-1.mp4", player.playUrl);
        assertEquals("解析来自:网页嗅探", Drive.latestToast());
    }
}
