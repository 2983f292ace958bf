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
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONObject;

import unnamed.ControllerTask;
import unnamed.MultiKindHandler;
import unnamed.PlayFragmentListener;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The detail page's player controller. Its views are built in code: a top bar and a bottom bar
 * (each holding a control row), a lock button on the left, a progress bar and a right-hand panel.
 * Showing and hiding run as handler messages 1000-1004, handled by MultiKindHandler. The top bar
 * holds the title and the clock (ControllerTask 1), the bottom bar the seek bar with its times
 * above a row of play/pause, previous, next, speed, full screen and settings; a tap on the video
 * shows the bars.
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
    /** Cleared once the outro ("et" seconds before the end) has moved on to the next episode. */
    public boolean skipEnd = true;

    public VodController(Context context) {
        super(context);
        // Null when the context leads to no Activity.
        activity = PlayerUtils.scanForActivity(context);
        MultiKindHandler callback = new MultiKindHandler(this, 0);
        // Every message goes to MultiKindHandler and counts as handled. It runs on the main looper
        // because the messages change views.
        handler = new Handler(Looper.getMainLooper(), msg -> {
            callback.handleMessage(msg);
            return true;
        });

        // bar() adds the bars hidden (GONE).
        topBar = bar(context, Gravity.TOP);
        topControls = new LinearLayout(context);
        topBar.addView(topControls, new LinearLayout.LayoutParams(-1, -2));
        bottomBar = bar(context, Gravity.BOTTOM);
        bottomBar.setOrientation(LinearLayout.VERTICAL);
        // The seek bar and its times have a row of their own above the buttons.
        LinearLayout seekRow = new LinearLayout(context);
        seekRow.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.addView(seekRow, new LinearLayout.LayoutParams(-1, -2));
        bottomControls = new LinearLayout(context);
        bottomControls.setGravity(Gravity.CENTER_VERTICAL);
        focusView = new ImageView(context);
        focusView.setImageResource(android.R.drawable.ic_media_play);
        focusView.setFocusable(true);
        focusView.setOnClickListener(v -> togglePlay());
        bottomControls.addView(focusView);
        // Each page button does nothing while listener is null.
        bottomControls.addView(button(context, "上一集", v -> {
            if (listener != null) listener.playPrevious();
        }));
        currentTime = new TextView(context);
        currentTime.setPadding(8, 0, 8, 0);
        seekRow.addView(currentTime);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags update the time here; during playback setProgress sets it.
                if (fromUser) currentTime.setText(PlayerUtils.stringForTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                // Progress updates pause while dragging, so playback does not move the thumb under
                // the finger.
                stopProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // Values are milliseconds, because setProgress uses the duration as the bar's max
                // and the position as its progress.
                mControlWrapper.seekTo(bar.getProgress());
                startProgress();
            }
        });
        // Width 0 with weight 1 gives the seek bar the space the two time labels leave.
        seekRow.addView(seekBar, new LinearLayout.LayoutParams(0, -2, 1));
        totalTime = new TextView(context);
        totalTime.setPadding(8, 0, 8, 0);
        seekRow.addView(totalTime);
        bottomControls.addView(button(context, "下一集", v -> {
            if (listener != null) listener.playNext();
        }));
        // The label starts at x1.0; nextSpeed changes it.
        speedButton = button(context, "x1.0", v -> nextSpeed());
        bottomControls.addView(speedButton);
        bottomControls.addView(button(context, "全屏", v -> {
            if (listener != null) listener.performAction();
        }));
        bottomControls.addView(button(context, "设置", v -> {
            if (listener != null) listener.showPlayerSettingsDialog();
        }));
        bottomBar.addView(bottomControls, new LinearLayout.LayoutParams(-1, -2));
        titleText = new TextView(context);
        titleText.setSingleLine(true);
        titleText.setEllipsize(android.text.TextUtils.TruncateAt.END);
        topControls.addView(titleText, new LinearLayout.LayoutParams(0, -2, 1));
        timeText = new TextView(context);
        topControls.addView(timeText);

        lockButton = new ImageView(context);
        lockButton.setImageResource(android.R.drawable.ic_lock_lock);
        lockButton.setFocusable(true);
        lockButton.setOnClickListener(v -> mControlWrapper.toggleLockState());
        lockButton.setVisibility(View.GONE);
        addView(lockButton, new FrameLayout.LayoutParams(-2, -2, Gravity.START | Gravity.CENTER_VERTICAL));
        // The same view as lockButton.
        lockView = lockButton;

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));

        rightPanel = new LinearLayout(context);
        rightPanel.setOrientation(LinearLayout.VERTICAL);
        rightPanel.setVisibility(View.GONE);
        addView(rightPanel, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.CENTER_VERTICAL));
        // container, layoutView and progressView refer to topBar, bottomBar and progressBar.
        container = topBar;
        layoutView = bottomBar;
        progressView = progressBar;
        // A tap anywhere on the controller shows or hides the bars.
        setOnClickListener(v -> mControlWrapper.toggleShowState());
    }

    /** Seeking (and a speed change) can be applied once the player knows the duration. */
    public boolean isSeekReady() {
        // A duration of 0 or less means the player does not know the length yet.
        return playerHolder != null && playerHolder.getDuration() > 0;
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Sends a message instead of changing views here; MultiKindHandler handles 1002 (shown)
        // and 1003 (hidden).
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

    /** The title and the clock of the top bar, the times beside the seek bar, the speed button. */
    public final TextView titleText;
    public final TextView timeText;
    public final TextView currentTime;
    public final TextView totalTime;
    public final SeekBar seekBar;
    public final TextView speedButton;
    /** The view the clock reposts itself on, the one re-laid out, and the progress shown while seeking. */
    public final View container;
    public final View layoutView;
    public final View progressView;

    /**
     * A text button; the page's buttons act only when the page listens (the full-screen player's has none).
     * The buttons of a row share its width.
     */
    public TextView button(Context context, String text, OnClickListener click) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setPadding(4, 8, 4, 8);
        button.setGravity(Gravity.CENTER);
        button.setSingleLine(true);
        button.setLayoutParams(new LinearLayout.LayoutParams(-2, -2, 1));
        button.setFocusable(true);
        button.setOnClickListener(click);
        return button;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the top-bar clock on attach, since detaching drops all of the handler's posts.
        new ControllerTask(this, 1).run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending show/hide messages and clock posts, so none touch a detached view.
        handler.removeCallbacksAndMessages(null);
    }

    /** Steps the speed through SPEEDS, keeps it as "sp" of the player config and applies it (1004). */
    public void nextSpeed() {
        // Takes the first step above the current speed. From 1.0 that is 1.25, and from 1.1 it is
        // also 1.25. From 3.0 or higher, i reaches 7 and wraps to 0.5.
        float speed = (float) params.optDouble("sp", 1.0);
        int i = 0;
        while (i < SPEEDS.length && SPEEDS[i] <= speed) i++;
        speed = SPEEDS[i % SPEEDS.length];
        // put throws only for a non-finite number, which SPEEDS never holds.
        try {
            params.put("sp", speed);
        } catch (org.json.JSONException ignored) {
        }
        speedButton.setText("x" + speed);
        // Message 1004 applies the new speed.
        handler.sendEmptyMessage(1004);
        if (listener != null) listener.savePlayerConfig();
    }

    /**
     * Must stay in ascending order, because nextSpeed picks the first entry above the current
     * speed.
     */
    public static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f};

    @Override
    protected void setProgress(int duration, int position) {
        // The max is set before the progress, since a SeekBar clamps progress to its current max.
        seekBar.setMax(duration);
        seekBar.setProgress(position);
        currentTime.setText(PlayerUtils.stringForTime(position));
        totalTime.setText(PlayerUtils.stringForTime(duration));
        // The outro: "et" seconds before the end the next episode plays.
        int et = params == null ? 0 : params.optInt("et", 0);
        // Example: with et 90 and a 2,700,000 ms episode, the next episode plays from 2,610,000
        // ms. skipEnd makes this fire once per episode, and position > 0 skips updates before
        // playback moves. et * 1000L is a long, so it cannot overflow an int.
        if (skipEnd && et > 0 && duration > 0 && position > 0 && position + et * 1000L >= duration && listener != null) {
            skipEnd = false;
            listener.playNext();
        }
    }

    /**
     * The player's state reaches the page: prepared goes to the ad check and the speed of the
     * config is applied, playing starts the progress, an error shows the error view, a finished
     * episode plays the next.
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // The icon updates even when no page listens.
        focusView.setImageResource(playState == VideoView.STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (listener == null) return;
        switch (playState) {
            case VideoView.STATE_PREPARED:
                // Re-arms the outro skip for the newly prepared episode.
                skipEnd = true;
                listener.checkAdAndPlay();
                // Applies a saved speed to the newly prepared media through message 1004.
                if (params != null && params.has("sp")) handler.sendEmptyMessage(1004);
                break;
            case VideoView.STATE_PLAYING:
                startProgress();
                break;
            case VideoView.STATE_ERROR:
                listener.showPlayError();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                // A finished episode moves on even when the outro skip never fired.
                listener.playNext();
                break;
            default:
        }
    }
}
