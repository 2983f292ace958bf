package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.model.GlideUrl;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.bean.VodInfo;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.server.MediaListenerService;
import com.github.tvbox.osc.server.NotificationService;
import com.github.tvbox.osc.subtitle.widget.SimpleSubtitleView;
import master.flame.danmaku.ui.widget.DanmakuView;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.HistoryActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.player.controller.VodFlowController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.HashMap;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The detail page's player fragment. Holds the page's play state; PlayFragmentActions (the
 * controller's listener) acts on it. The episode's position is kept under its progress key
 * ("progress#name#flag#episode").
 */
public class PlayFragment extends Fragment {
    /** The hosting activity, kept from onAttach. */
    public Activity activity;
    /** The fragment's root view, kept from onViewCreated. */
    public View contentView;
    /**
     * Created in onCreateView; the page's binding and the notification receiver both reach the
     * player through it.
     */
    public VodController controller;
    /** The player view, and the layout that holds it while it is not in the floating window. */
    public MyVideoView videoView;
    public ViewGroup container;
    /** Loading indicator, placeholder and cover image shown over the player until it plays. */
    public View loadingView;
    public View placeholderView;
    public View coverView;
    /** The floating window's controller; set only while the floating window is open. */
    public VodFlowController flowController;
    /**
     * Null until play runs; playNext, playPrevious and the time-out check for that.
     */
    public VodInfo vodInfo;
    /** The URL being played. */
    public String playUrl;
    /** Cache key of the current episode's saved progress. */
    public String cacheKey;
    /** The current player config ("pl", "sp", ...). */
    public JSONObject playerConfig = new JSONObject();
    public boolean isFullscreen;
    /** Set while the screen goes to the background on purpose. */
    public boolean stopping;
    /** Ad state of the current clip: 0 when not yet checked. */
    public int hasAd;
    public boolean adShown;
    /** The page's ad skipper and address sniffer; null when the page has none (no ad check then). */
    public AdHelper adHelper;
    /** The external subtitle over the video; its path is kept per episode under "subtitle#name#flag#episode". */
    public SimpleSubtitleView subtitleView;
    /** The danmaku over the video (loadDanmaku); its settings dialog opens from the controller's 弹幕 button. */
    public DanmakuView danmakuView;
    /** The danmaku last loaded, loaded again when 弹幕颜色 changes (event 43). */
    public String danmakuSource;
    /** Set when a parse answered with a redirect ("302"). */
    public boolean redirected;
    /** Resolves an episode whose URL is a web page through the config's parsers. */
    public final ParseTask parseTask = new ParseTask(this);
    /** Saved positions, never less than the player config's intro end "st". */
    public final SkipTimeCache skipTime = new SkipTimeCache(this, 1);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept so that callbacks running later still have the activity; requireAttached checks
        // this field.
        activity = requireActivity();
    }

    /**
     * The player of the detail page: the video view with its controller (PlayFragmentActions
     * listens), the cover, the loading indicator and the tip, which also retries after an error.
     * The page's binding gets the controller; the notification's buttons (VOD_CONTROL) act on it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_play, parent, false);
        // The inflated root is itself the layout that holds the video view.
        container = (ViewGroup) root;
        videoView = root.findViewById(R.id.mVideoView);
        loadingView = root.findViewById(R.id.playLoading);
        placeholderView = root.findViewById(R.id.tvPlayTip);
        coverView = root.findViewById(R.id.ivCover);
        subtitleView = root.findViewById(R.id.subtitleView);
        danmakuView = root.findViewById(R.id.danmakuView);
        videoView.danmakuView = danmakuView;
        subtitleView.bindToMediaPlayer(videoView);
        new SubtitleSettings(this).restore();
        controller = new VodController(activity);
        controller.listener = new PlayFragmentActions(this);
        // This is the same JSONObject; play replaces playerConfig, so it sets params again.
        controller.params = playerConfig;
        videoView.setVideoController(controller);
        // Inserted before the last child, so the last bottom control stays last.
        controller.bottomControls.addView(controller.button(activity, "弹幕", v -> new DanmakuSettingDialog(activity, danmakuView).show()), controller.bottomControls.getChildCount() - 1);
        videoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PLAYING) {
                    danmakuView.resume();
                    // Posted rather than run, so it runs after this state change has been handled.
                    videoView.post(new TaskRunnable(videoView, 27));
                } else danmakuView.pause();
                // The service is started only when it holds another controller or none, so
                // repeated PLAYING states do not restart it.
                if (playState == VideoView.STATE_PLAYING && MediaListenerService.mediaController != controller) {
                    MediaListenerService.startMediaService(activity, controller);
                }
                // Only the controller that owns the notification refreshes its text (event 33).
                if (playState == VideoView.STATE_PLAYING && NotificationService.currentController == controller) {
                    EventBus.getDefault().post(new RefreshEvent(33, notificationText()));
                }
            }
        });
        // The episode starts where it was left, and never before the intro's end ("st").
        videoView.setProgressManager(new xyz.doikki.videoplayer.player.ProgressManager() {
            @Override
            public void saveProgress(String url, long progress) {
                // Progress is keyed by cacheKey, not by url; before the first episode the key is
                // null and nothing is saved.
                if (cacheKey != null) skipTime.setCacheTime(cacheKey, progress);
            }

            @Override
            public long getSavedProgress(String url) {
                // 0 starts the video from the beginning.
                return cacheKey == null ? 0 : skipTime.getCacheTime(cacheKey);
            }
        });
        placeholderView.setOnClickListener(v -> controller.listener.resetAndRefresh(false));
        ((DetailActivity) activity).binding.playerView = controller;
        // Not exported, so only this app's broadcasts arrive. It is unregistered in onDestroyView.
        ContextCompat.registerReceiver(activity, controlReceiver, new IntentFilter("VOD_CONTROL"), ContextCompat.RECEIVER_NOT_EXPORTED);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Pending time-out and pause-timer callbacks are dropped before the release, so neither
        // one acts on the released player.
        controller.handler.removeCallbacks(playTimeout);
        EventBus.getDefault().unregister(this);
        activity.unregisterReceiver(controlReceiver);
        controller.handler.removeCallbacks(pauseTick);
        videoView.release();
        // A service is stopped only when it belongs to this controller.
        if (MediaListenerService.mediaController == controller) MediaListenerService.stopMediaService(activity);
        if (NotificationService.currentController == controller) activity.stopService(new Intent(activity, NotificationService.class));
        super.onDestroyView();
    }

    /**
     * Shows a danmaku XML (a "file" path, an http URL or the XML text) over the video with the kept
     * settings. The tree names no source of a video's danmaku, so nothing calls this yet.
     */
    public void loadDanmaku(String source) {
        // Kept so that event 43 can load the same source again.
        danmakuSource = source;
        ThrottleConfig config = new ThrottleConfig();
        // Defaults: speed 1.5, size scale 0.8, at most 3 lines, alpha 0.9.
        config.speed = Cache.get("danmu_speed", 1.5f);
        config.sizeScale = Cache.get("danmu_sizescale", 0.8f);
        config.maxLines = Cache.get("danmu_maxline", 3);
        config.alpha = Cache.get("danmu_alpha", 0.9f);
        // Parsing runs off the main thread. Prepare and resume touch the view, so they go back to
        // it through App.post.
        App.execute(() -> {
            DanmakuParser parser = new DanmakuParser(source);
            App.post(() -> {
                danmakuView.prepare(parser, config);
                // A paused player keeps the danmaku paused; the state listener resumes it on
                // PLAYING.
                if (videoView.isPlaying()) danmakuView.resume();
                new TaskRunnable(videoView, 27).run();
            });
        });
    }

    /** Plays the episode playIndex of the flag playFlag of info with the video's player config. */
    public void play(VodInfo info) {
        vodInfo = info;
        try {
            // A missing or malformed playerCfg becomes an empty config, which then gets every
            // default below.
            playerConfig = new JSONObject(info.playerCfg);
        } catch (Exception e) {
            playerConfig = new JSONObject();
        }
        try {
            // The settings dialog's rows read these; a video's saved config keeps its own values.
            if (!playerConfig.has("pl")) playerConfig.put("pl", Defaults.defaultPlayerType());
            if (!playerConfig.has("pr")) playerConfig.put("pr", Defaults.defaultRenderType());
            if (!playerConfig.has("ijk")) playerConfig.put("ijk", Defaults.defaultIjkCodec());
            if (!playerConfig.has("exo")) playerConfig.put("exo", Cache.get("exo_codec", "硬解码"));
            if (!playerConfig.has("sc")) playerConfig.put("sc", Defaults.defaultScaleType());
            if (!playerConfig.has("sp")) playerConfig.put("sp", 1.0);
            // An st of 0 means there is no intro end to raise saved positions to.
            if (!playerConfig.has("st")) playerConfig.put("st", 0);
            if (!playerConfig.has("et")) playerConfig.put("et", 0);
        } catch (org.json.JSONException ignored) {
        }
        controller.params = playerConfig;
        startPlayback(false);
    }

    /** Plays the episode after the current one; after the last one it says there is none. */
    public void playNext() {
        if (vodInfo == null) return;
        // playIndex counts from 0. With 10 episodes, index 9 is the last, and 9 + 1 >= 10 stops
        // here.
        if (vodInfo.playIndex + 1 >= vodInfo.seriesMap.get(vodInfo.playFlag).size()) {
            ToastHelper.showToast("已经是最后一集了");
            return;
        }
        // The index moves first, because startPlayback reads it.
        vodInfo.playIndex++;
        startPlayback(false);
    }

    /** Set while the full-screen player has the episode; the page plays it on when it comes back (onResume). */
    public boolean fullscreenOpen;

    /**
     * The full-screen player (PlayActivity) takes over the playing URL where it is: the release keeps
     * the position under the progress key, where the full-screen player starts and leaves it.
     */
    public void openFullscreen() {
        if (playUrl == null) return;
        // The time-out is dropped so it cannot fire while the full-screen player has the URL.
        controller.handler.removeCallbacks(playTimeout);
        videoView.release();
        // Set before startActivity, so onResume restarts the page's player only when the
        // full-screen player returns.
        fullscreenOpen = true;
        startActivity(new Intent(activity, PlayActivity.class).putExtra("url", playUrl)
                .putExtra("title", controller.titleText.getText().toString()).putExtra("progressKey", cacheKey));
    }

    /**
     * The notification's buttons (NotificationService.createActionIntent): 0 previous, 1 play or
     * pause, 2 next, 3 stop, 4 the pause timer, which steps through PAUSE_MINUTES.
     */
    public final BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast reaches every registered fragment; only the one whose controller owns
            // the notification acts.
            if (NotificationService.currentController != controller) return;
            switch (intent.getIntExtra("action", -1)) {
                case 0:
                    playPrevious();
                    break;
                case 1:
                    if (videoView.isPlaying()) videoView.pause();
                    else videoView.start();
                    break;
                case 2:
                    playNext();
                    break;
                case 3:
                    videoView.pause();
                    activity.stopService(new Intent(activity, NotificationService.class));
                    // Returns without refreshing the text, since the service has just been
                    // stopped.
                    return;
                case 4:
                    int step = 0;
                    while (step < PAUSE_MINUTES.length && PAUSE_MINUTES[step] * 60000L <= pauseLeft) step++;
                    pauseLeft = step < PAUSE_MINUTES.length ? PAUSE_MINUTES[step] * 60000L : 0;
                    // Any running countdown is dropped, so two ticks never run at once.
                    controller.handler.removeCallbacks(pauseTick);
                    if (pauseLeft > 0) controller.handler.postDelayed(pauseTick, 60000L);
                    // Event 34 carries the time left in milliseconds.
                    EventBus.getDefault().post(new RefreshEvent(34, pauseLeft));
                    return;
                default:
                    return;
            }
            EventBus.getDefault().post(new RefreshEvent(33, notificationText()));
        }
    };

    /**
     * Ascending order; the cycle in case 4 relies on it.
     */
    public static final int[] PAUSE_MINUTES = {15, 30, 60, 90};
    /** Time left before the pause timer pauses the player; 0 when no timer runs. */
    public long pauseLeft;
    /** Counts the pause timer down a minute at a time and pauses at its end. */
    public final Runnable pauseTick = new Runnable() {
        @Override
        public void run() {
            // Floored at 0, so the count never goes negative.
            pauseLeft = Math.max(0, pauseLeft - 60000L);
            if (pauseLeft == 0) videoView.pause();
            else controller.handler.postDelayed(this, 60000L);
            EventBus.getDefault().post(new RefreshEvent(34, pauseLeft));
        }
    };

    /** The notification's text: "title&&episode". */
    public String notificationText() {
        // Needs vodInfo set and playIndex within the current flag's list.
        return vodInfo.name + "&&" + vodInfo.seriesMap.get(vodInfo.playFlag).get(vodInfo.playIndex).name;
    }

    /** Back from the full-screen player: the episode goes on from the position it left. */
    @Override
    public void onResume() {
        super.onResume();
        // Other resumes, such as coming back from the background, leave the player as it is.
        if (!fullscreenOpen) return;
        fullscreenOpen = false;
        videoView.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /** Event 43: 弹幕颜色 changed in the danmaku settings; the danmaku shown is loaded again in its colours. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmakuColor(RefreshEvent message) {
        // Events of other types are ignored.
        if (message.type == 43 && danmakuSource != null) loadDanmaku(danmakuSource);
    }

    /** Fails when the fragment has not been attached to its activity yet. */
    public static void requireAttached(PlayFragment fragment) {
        if (fragment.activity == null) {
            throw new IllegalStateException("PlayFragment is not attached");
        }
    }

    /**
     * Shows a message over the player: the loading indicator when loading is set, and the
     * placeholder (carrying the message when it is a text view) when showPlaceholder is set.
     */
    public void showLoading(String message, boolean loading, boolean showPlaceholder) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // Only a TextView placeholder shows the message; any other view only changes visibility.
        if (placeholderView instanceof TextView) {
            ((TextView) placeholderView).setText(message);
        }
        placeholderView.setVisibility(showPlaceholder ? View.VISIBLE : View.GONE);
    }

    /** Stops the loading indicator and shows the error message in the placeholder. */
    public void showError(String message) {
        showLoading(message, false, true);
    }

    /** Stops and releases the player. */
    public void resetPlayer() {
        videoView.release();
    }

    /**
     * Plays the episode playIndex of the source playFlag. The episode's URL is the key of its saved
     * progress; reset drops that progress so the episode starts from the beginning.
     */
    public void startPlayback(boolean reset) {
        VodInfo.VodSeries episode = vodInfo.seriesMap.get(vodInfo.playFlag).get(vodInfo.playIndex);
        // The previous episode's player is released before the config is applied and a new URL is
        // set.
        videoView.release();
        StateChecks.applyPlayerConfig(videoView, playerConfig);
        // Example: "progress#Name#flag#Ep 1".
        cacheKey = "progress#" + vodInfo.name + "#" + vodInfo.playFlag + "#" + episode.name;
        if (reset) {
            // Deletes only this episode's saved progress.
            Cache.delete(StateChecks.cachePath(cacheKey));
        }
        videoView.progressKey = cacheKey;
        // The key is cleared before close, so close sees no key of the old episode.
        subtitleView.cacheKey = null;
        subtitleView.close();
        subtitleView.cacheKey = StateChecks.cachePath("subtitle#" + vodInfo.name + "#" + vodInfo.playFlag + "#" + episode.name);
        String subtitle = Cache.get(subtitleView.cacheKey, (String) null);
        // A subtitle picked earlier for this episode is shown again.
        if (subtitle != null) subtitleView.setSubtitlePath(subtitle);
        playUrl = episode.url;
        controller.titleText.setText(vodInfo.name + " " + episode.name);
        showLoading("", true, false);
        // Any earlier time-out is dropped; a new one is armed for each episode when enabled.
        controller.handler.removeCallbacks(playTimeout);
        if (PlayerSettings.isPlayTimeoutEnabled()) controller.handler.postDelayed(playTimeout, PlayerSettings.getPlayTimeout());
        // A web-page episode goes through a parser; the settings' parse row picks another one.
        controller.showParse = !UrlChecker.checkUrl(playUrl);
        // A URL that passes checkUrl plays at once. Any other goes to the parser while the loading
        // indicator stays.
        if (UrlChecker.checkUrl(playUrl)) {
            setPlayerUrl(playUrl, null);
            videoView.start();
        } else {
            showLoading("正在嗅探播放地址", true, false);
            parseTask.start(ChannelRepository.get().getSite(vodInfo.sourceKey), vodInfo.playFlag, playUrl);
        }
        // History is saved at every episode start, whichever path plays it.
        HistoryActivity.saveRecord(vodInfo);
        if (NotificationService.currentController == controller) {
            EventBus.getDefault().post(new RefreshEvent(33, notificationText()));
        }
    }

    /**
     * Gives the player url ("url@headers" carries headers). An m3u8 goes through the local server's
     * /m3u8/proxy.m3u8 with the ad filter type (the player config's "ad", else "play_ad_type") when
     * one is set; the headers' names ride along so that the proxy sends them on.
     */
    public void setPlayerUrl(String url, HashMap<String, String> given) {
        HashMap<String, String> headers = new HashMap<>();
        // Copied so the caller's map is left as it was. Headers taken from the URL replace given
        // ones of the same name.
        if (given != null) headers.putAll(given);
        if (url.contains("@")) {
            GlideUrl glideUrl = StateChecks.parseSourceWithHeaders(url);
            url = glideUrl.toStringUrl();
            headers.putAll(glideUrl.getHeaders());
        }
        int adType = playerConfig.optInt("ad", Assertions.getDefaultAdType());
        String local = AudioPresets.getInstance().buildLocalUrl(true);
        // The startsWith check keeps an address that is already proxied from being wrapped twice.
        if (adType > 0 && url.contains(".m3u8") && !url.startsWith(local)) {
            try {
                url = local + "m3u8/proxy.m3u8?url=" + java.net.URLEncoder.encode(url, "utf-8") + "&adType=" + adType
                        + "&headerKeys=" + new java.util.ArrayList<>(headers.keySet());
            } catch (java.io.UnsupportedEncodingException ignored) {
            }
            // playUrl follows the proxied address, so the full-screen player gets it too.
            playUrl = url;
        }
        if (headers.isEmpty()) videoView.setUrl(url);
        else videoView.setUrl(url, headers);
    }

    /** Plays url, the address that a parse resolved for the episode, with its headers (TaskRunnable2 kind 11). */
    public void startPlayback(String url, HashMap headers) {
        new TaskRunnable2(this, 11, url, headers).run();
    }

    /**
     * The play time-out (AutoSettingsDialog): when nothing plays the set time after an episode
     * started, the video's name is searched on the next site checked for auto search (the sites
     * after this one in the config's order) and the first video found (of that very name when
     * "auto_change_source_accurate" is on) plays in the page, at the same episode where it has it.
     */
    public final Runnable playTimeout = new Runnable() {
        @Override
        public void run() {
            // A playing player or a position past 0 means the episode started. Nothing happens
            // when no video is loaded.
            if (videoView.isPlaying() || videoView.getCurrentPosition() > 0 || vodInfo == null) return;
            videoView.release();
            // Kept to tell, after the search, whether the page still shows this video.
            VodInfo stalled = vodInfo;
            // Read on the main thread, before the background work starts.
            java.util.Map checked = StateChecks.getCurrentCheckedSources();
            ((DetailActivity) activity).loader.execute(() -> {
                boolean after = false;
                for (com.github.tvbox.osc.bean.SiteBean site : ChannelRepository.get().getSiteList()) {
                    // Only sites after the current one in list order are tried; the current site
                    // and every site before it are skipped.
                    if (!after) {
                        after = site.getKey().equals(stalled.sourceKey);
                        continue;
                    }
                    if (!checked.containsKey(site.getKey())) continue;
                    try {
                        for (VodInfo found : SiteApi.search(site, stalled.name)) {
                            if (Cache.get("auto_change_source_accurate", false) && !found.name.equals(stalled.name)) continue;
                            VodInfo info = SiteApi.detail(site, found.id);
                            if (info.playFlag == null) continue;
                            // Same episode index, clamped to the found video's last one: index 7
                            // on a 5-episode list gives 4.
                            info.playIndex = Math.min(stalled.playIndex, info.seriesMap.get(info.playFlag).size() - 1);
                            // Applied on the main thread; changeSource checks again that the page
                            // still shows the stalled video.
                            App.post(() -> changeSource(stalled, site, info));
                            return;
                        }
                    } catch (java.io.IOException | RuntimeException e) {
                        // A failing site is logged, and the search goes on with the next one.
                        DebugLog.log(site.getKey() + ": " + e.getMessage());
                    }
                }
                App.post(() -> {
                    // No source was found; the error shows only if the page still has the stalled
                    // video.
                    if (vodInfo == stalled) showError("播放超时");
                });
            });
        }
    };

    /** The time-out's new source: the page shows the site's video and plays it (told with "auto_change_source_tips"). */
    void changeSource(VodInfo stalled, com.github.tvbox.osc.bean.SiteBean site, VodInfo info) {
        // The user moved to another video, or the page is closing, while the search ran.
        if (vodInfo != stalled || activity.isFinishing()) return;
        if (Cache.get("auto_change_source_tips", false)) ToastHelper.showToast("播放超时，已换源：" + site.getName());
        DetailActivity detail = (DetailActivity) activity;
        detail.vodId = info.id;
        detail.applyVodInfo(site.getKey(), info);
        detail.startPlayer();
    }

    /** Plays the episode before the current one; on the first episode nothing happens. */
    public void playPrevious() {
        if (vodInfo != null && vodInfo.playIndex > 0) {
            vodInfo.playIndex--;
            startPlayback(false);
        }
    }

    /** Switches the page between landscape and portrait. */
    public void updateOrientation() {
        int current = activity.getRequestedOrientation();
        // Any of the three landscape modes counts as landscape. Every other mode, including
        // unspecified, switches to sensor landscape.
        boolean landscape = current == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || current == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || current == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    /** Shows the subtitle file (local path or http URL) over the video (the online search's pick). */
    public void loadSubtitle(String url) {
        subtitleView.setSubtitlePath(url);
    }
}
