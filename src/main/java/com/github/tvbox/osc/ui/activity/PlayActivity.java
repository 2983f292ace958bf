package com.github.tvbox.osc.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.tvbox.osc.player.MyVideoView;
import com.github.tvbox.osc.player.controller.BaseController;

/** The full-screen video player screen. tipView shows the state of loading and errors. */
public class PlayActivity extends AppCompatActivity {
    /** Request code of the player's resume request. */
    public static int FLAG_RESUME = 1;

    public TextView tipView;
    public MyVideoView player;
    public BaseController controller;
    /** Loading indicator, retry button and hint shown over the player until it plays. */
    public View loadingView, retryView, hintView;
    /** Cache key of the current episode's saved progress. */
    public String pendingUrl;
    /** Set when the current clip is not to be checked for being an ad. */
    public boolean skipAdCheck;
    /** Switches to the next source; null when there is none to switch through. */
    public SourceSwitcher sourceSwitcher;

    public interface SourceSwitcher {
        boolean hasNext();

        void playNext();
    }

    public static void startPlay(PlayActivity activity) {
        activity.player.start();
    }

    /** Clears the tip line once the player is ready. */
    public static void applyPlayState(PlayActivity activity) {
        activity.tipView.setVisibility(View.GONE);
    }

    /** Stops and releases the player; the episode's progress key goes with it. */
    public static void finishPlayer(PlayActivity activity) {
        activity.player.release();
        activity.pendingUrl = null;
    }

    /** Shows msg in the tip line; loading and error say which state it reports. */
    public void startPlayback(String msg, boolean loading, boolean error) {
        tipView.setText(msg);
        tipView.setVisibility(View.VISIBLE);
    }
}
