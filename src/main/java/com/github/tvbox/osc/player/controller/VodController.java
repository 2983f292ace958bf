package com.github.tvbox.osc.player.controller;

import android.app.Activity;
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

import unnamed.MultiKindHandler;
import unnamed.PlayFragmentListener;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The detail page's player controller. Its views are built in code: a top bar and a bottom bar
 * (each holding a control row), a lock button on the left, a progress bar and a right-hand panel.
 * Showing and hiding run as handler messages 1000-1004, handled by MultiKindHandler.
 */
public class VodController extends BaseController {
    public final Activity activity;
    public final LinearLayout topBar;
    public final LinearLayout bottomBar;
    public final LinearLayout topControls;
    public final LinearLayout bottomControls;
    public final ImageView lockButton;
    /** The lock button, as the view that takes focus when a lock is pending. */
    public final View lockView;
    public final ProgressBar progressBar;
    public final LinearLayout rightPanel;
    /** The play/pause button, which gets focus when the bars are shown. */
    public final ImageView focusView;
    /** Starts the auto-hide countdown once the show animation has ended. */
    public final Runnable hideRunnable = this::startFadeOut;

    public boolean locked;
    public boolean showBottom = true;
    public boolean isTouchEnabled = true;
    public boolean skipFirstFocus;
    public boolean pendingFocusLock;
    public PlayFragmentListener listener;
    /** Player config ("sp" speed, "pl" player type, ...). */
    public JSONObject params;
    public ControlWrapper player;

    public VodController(Context context) {
        super(context);
        activity = PlayerUtils.scanForActivity(context);
        MultiKindHandler callback = new MultiKindHandler(this, 0);
        handler = new Handler(Looper.getMainLooper(), msg -> {
            callback.handleMessage(msg);
            return true;
        });

        topBar = bar(context, Gravity.TOP);
        topControls = new LinearLayout(context);
        topBar.addView(topControls);
        bottomBar = bar(context, Gravity.BOTTOM);
        bottomControls = new LinearLayout(context);
        focusView = new ImageView(context);
        focusView.setImageResource(android.R.drawable.ic_media_play);
        focusView.setFocusable(true);
        focusView.setOnClickListener(v -> togglePlay());
        bottomControls.addView(focusView);
        bottomBar.addView(bottomControls);

        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setFocusable(true);
        lockButton.setOnClickListener(v -> mControlWrapper.toggleLockState());
        lockButton.setVisibility(View.GONE);
        addView(lockButton, new FrameLayout.LayoutParams(-2, -2, Gravity.START | Gravity.CENTER_VERTICAL));
        lockView = lockButton;

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));

        rightPanel = new LinearLayout(context);
        rightPanel.setOrientation(LinearLayout.VERTICAL);
        rightPanel.setVisibility(View.GONE);
        addView(rightPanel, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        player = mControlWrapper;
    }

    /** Seeking (and a speed change) can be applied once the player knows the duration. */
    public boolean isSeekReady() {
        return player != null && player.getDuration() > 0;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        handler.sendEmptyMessage(isVisible ? 1002 : 1003);
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        locked = isLocked;
    }

    /** Status line (e.g. loading or buffering messages) shown at the controller's centre. */
    public final TextView statusTextView = statusText(getContext());

    private TextView statusText(Context context) {
        TextView text = new TextView(context);
        addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return text;
    }

    /** Whether the player settings offer the parse (sniffing site) row; set by the page for parsed plays. */
    public boolean showParse;

    public boolean getShowParseFlag() {
        return showParse;
    }

    public JSONObject getPlayerCfg() {
        return params;
    }

    /** Shows the bottom bar (it fades out again as the controls do). */
    public void showBottomControl() {
        bottomBar.setVisibility(VISIBLE);
    }

    public PlayFragmentListener getListener() {
        return listener;
    }
}
