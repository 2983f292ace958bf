package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.FlowControllerListener;
import unnamed.PlayerCallbackHub;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;

/**
 * The controller of the floating (flow) window that the detail page's video moves into. Its views
 * are built in code: a top bar with the title, a bottom bar with play and next buttons, a hint
 * (loading) indicator and two side panels. Showing and hiding the hint (1000, 1001) and the bars
 * (1002, 1003) and applying the speed (1004) run as handler messages, handled by PlayerCallbackHub.
 */
public class VodFlowController extends BaseController {
    public final LinearLayout topContainer;
    public final LinearLayout bottomContainer;
    public final TextView titleView;
    public final ImageView playButton;
    public final ImageView nextButton;
    /** Shown by message 1000 and hidden by 1001. */
    public final View hintView;
    public final LinearLayout extraPanel;
    public final LinearLayout overlayPanel;
    /** Starts the auto-hide countdown once the show animation has ended. */
    public final Runnable afterShowRunnable = this::startFadeOut;

    public boolean keepFocus;
    public boolean focusNext;
    /** Player config ("sp" speed, "pl" player type, ...). */
    public JSONObject playConfig;
    /** The player the window's video view plays with (dkplayer's control wrapper). */
    public ControlWrapper videoView;

    public VodFlowController(Context context) {
        super(context);
        PlayerCallbackHub callback = new PlayerCallbackHub(this);
        // Every message goes to PlayerCallbackHub.takePending and counts as handled. The main
        // looper is needed because the messages change views.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            callback.takePending(msg);
            return true;
        });

        topContainer = bar(context, Gravity.TOP);
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        topContainer.addView(titleView);

        bottomContainer = bar(context, Gravity.BOTTOM);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setFocusable(true);
        // Plays or pauses through the attached player.
        playButton.setOnClickListener(v -> togglePlay());
        bottomContainer.addView(playButton);
        nextButton = new ImageView(context);
        nextButton.setImageResource(android.R.drawable.ic_media_next);
        nextButton.setFocusable(true);
        bottomContainer.addView(nextButton);

        // A default ProgressBar, so the hint is a spinning circle.
        hintView = new ProgressBar(context);
        hintView.setVisibility(View.GONE);
        addView(hintView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        // extraPanel sits on the left and overlayPanel on the right; panel() adds both hidden.
        extraPanel = panel(context, Gravity.START | Gravity.CENTER_VERTICAL);
        overlayPanel = panel(context, Gravity.END | Gravity.CENTER_VERTICAL);
    }

    private LinearLayout panel(Context context, int gravity) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setVisibility(View.GONE);
        addView(panel, new FrameLayout.LayoutParams(-2, -2, gravity));
        return panel;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        // videoView stays null until a player is attached; isPlayerReady checks for that.
        videoView = mControlWrapper;
    }

    /**
     * The object is stored as given, so the caller's later changes to it show here.
     */
    public void setPlayerConfig(JSONObject playConfig) {
        this.playConfig = playConfig;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** The page's answers to this window's own events (error, stop, orientation, prepared). */
    public FlowControllerListener flowListener;

    public void setListener(FlowControllerListener flowListener) {
        this.flowListener = flowListener;
    }

    /** The speed can be applied once the player knows the duration. */
    public boolean isPlayerReady() {
        // A duration of 0 or less means the player does not know the length yet.
        return videoView != null && videoView.getDuration() > 0;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Sends a message instead of changing views here; PlayerCallbackHub handles 1002 (shown)
        // and 1003 (hidden).
        handler.sendEmptyMessage(isVisible ? 1002 : 1003);
    }
}
