package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.load.model.GlideUrl;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.server.MediaListenerService;

import java.util.HashMap;

import unnamed.ActionBridge;
import unnamed.PlayBinding;
import unnamed.PlayHost;
import unnamed.SubtitleChoice;
import unnamed.SubtitleController;
import unnamed.SubtitleSettings;
import unnamed.TaskRunnable2;
import unnamed.StateChecks;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The full-screen video player screen: plays the "url" extra (from the detail page's full-screen
 * button, the web remote's push and the drive screen), titled by "title" (else the URL), with its
 * bars shown as it starts to play, resuming from the
 * position kept under "progressKey" when one is given. tipView shows the state of loading and
 * errors; ActionBridge (with a PlayHost) takes the player's events.
 */
public class PlayActivity extends BaseActivity {
    /** Request code of the player's resume request. */
    public static int FLAG_RESUME = 1;
    /** Request code of a subtitle picked for this screen. */
    public static int SUBTITLE_CODE = 2;

    public TextView tipView;
    public MyVideoView player;
    /** Set while the screen goes to the background on purpose. */
    public boolean stopping;
    public BaseController controller;
    /** Loading indicator, retry button and hint shown over the player until it plays. */
    public View loadingView, retryView, hintView;
    /** Cache key of the current episode's saved progress. */
    public String progressKey;
    /** The URL last given to the player by TaskRunnable2 kind 9. */
    public String currentUrl;
    /** The player config of this screen ("sp", "st", ...), the controller's params. */
    public org.json.JSONObject playerConfig = new org.json.JSONObject();
    /** Set when the current clip is not to be checked for being an ad. */
    public boolean skipAdCheck;
    /** Switches to the next source; null when there is none to switch through. */
    public SourceSwitcher sourceSwitcher;
    /** The views its subtitle helpers read (the external subtitle over the video). */
    public PlayBinding binding;
    /** Set when the played URL came from a parser's redirect ("302"). */
    public boolean redirected;

    public interface SourceSwitcher {
        boolean hasNext();

        void playNext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        // The base class and this screen hold the same PlayBinding, so the subtitle helpers and
        // the base class work on one set of views.
        super.binding = binding = new PlayBinding(findViewById(android.R.id.content));
        player = findViewById(R.id.mVideoView);
        tipView = findViewById(R.id.tvPlayTip);
        loadingView = findViewById(R.id.playLoading);
        retryView = findViewById(R.id.tvRetry);
        hintView = findViewById(R.id.tvPlayHint);
        VodController vodController = new VodController(this);
        // The controller keeps a reference to playerConfig itself, so later changes to
        // playerConfig reach the controller's params.
        vodController.params = playerConfig;
        controller = vodController;
        String url = getIntent().getStringExtra("url");
        // A missing "title" falls back to the URL, so the bars and hint show the address in place
        // of a name.
        String title = getIntent().hasExtra("title") ? getIntent().getStringExtra("title") : url;
        vodController.titleText.setText(title);
        ((TextView) hintView).setText(title);
        player.setVideoController(controller);
        binding.subtitleView.bindToMediaPlayer(player);
        SubtitleController subtitles = new SubtitleController(this);
        new SubtitleSettings(binding.subtitleView, subtitles).restore();
        // Index getChildCount() - 1 puts the subtitle button just before the row's last control;
        // on an empty row, -1 appends it.
        vodController.bottomControls.addView(vodController.button(this, "字幕", v -> SubtitleChoice.show(this, true, binding.subtitleView, subtitles, this, title)), vodController.bottomControls.getChildCount() - 1);
        StateChecks.applyPlayerConfig(player, vodController.params);
        ActionBridge bridge = new ActionBridge(new PlayHost(this));
        player.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == VideoView.STATE_PREPARED) bridge.onPrepared();
                // While the service still holds this controller, later STATE_PLAYING events (after
                // a pause or a retry) neither restart the service nor show the bars again.
                if (playState == VideoView.STATE_PLAYING && MediaListenerService.mediaController != controller) {
                    MediaListenerService.startMediaService(PlayActivity.this, controller);
                    controller.show();
                }
                if (playState == VideoView.STATE_ERROR) {
                    bridge.onPlayError();
                    // On error the bridge is told first, then the spinner gives way to the retry
                    // button.
                    loadingView.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                }
            }
        });
        retryView.setOnClickListener(v -> {
            retryView.setVisibility(View.GONE);
            // An empty tip with loading on brings the spinner back while the player replays.
            setTip("", true, false);
            player.replay(false);
        });
        progressKey = getIntent().getStringExtra("progressKey");
        // The key reaches the player before the URL and the start, so it is in place when playback
        // begins; it is null when the intent has no "progressKey".
        player.progressKey = progressKey;
        // A URL containing "@" carries request headers: it is split into the bare URL and a header
        // map, copied into a HashMap for setUrl. A null URL takes the plain branch.
        if (url != null && url.contains("@")) {
            GlideUrl glideUrl = StateChecks.parseSourceWithHeaders(url);
            player.setUrl(glideUrl.toStringUrl(), new HashMap<>(glideUrl.getHeaders()));
        } else {
            player.setUrl(url);
        }
        startPlay(this);
    }

    @Override
    protected void onDestroy() {
        finishPlayer(this);
        // The service is stopped only while it still belongs to this controller, so a service
        // taken over by another player screen keeps running.
        if (MediaListenerService.mediaController == controller) MediaListenerService.stopMediaService(this);
        super.onDestroy();
    }

    public static void startPlay(PlayActivity activity) {
        activity.player.start();
    }

    /** Clears the tip line once the player is ready. */
    public static void hideTip(PlayActivity activity) {
        activity.tipView.setVisibility(View.GONE);
    }

    /** Stops and releases the player; the episode's progress key goes with it. */
    public static void finishPlayer(PlayActivity activity) {
        activity.player.release();
        // Only this screen's field is cleared; the player's own progressKey, set in onCreate, is
        // left as it was.
        activity.progressKey = null;
    }

    /** Plays url (with its headers, may be null) in place of the one playing. */
    public void playUrl(String url, HashMap<String, String> headers) {
        // run() is called directly, so the task starts on the calling thread rather than being
        // posted.
        new TaskRunnable2(this, 9, url, headers).run();
    }

    /** Shows msg as an error, with the retry button. */
    public void showError(String msg) {
        // Loading false hides the spinner, leaving only the message and the retry button.
        setTip(msg, false, true);
        retryView.setVisibility(View.VISIBLE);
    }

    /** Shows the subtitle file (local path or http URL) over the video. */
    public void loadSubtitle(String url) {
        binding.subtitleView.setSubtitlePath(url);
    }

    /** Shows msg in the tip line; loading and error say which state it reports. */
    public void setTip(String msg, boolean loading, boolean error) {
        tipView.setText(msg);
        tipView.setVisibility(View.VISIBLE);
        // The spinner follows loading alone; the tip line stays visible until hideTip.
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
