package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Base of the app's player controllers (dkplayer's BaseVideoController). Each subclass sets
 * handler to a main-thread Handler that runs its bar show/hide messages.
 */
public abstract class BaseController extends BaseVideoController {
    public Handler handler;
    /** Initial controller state; read (unused) by SwitchRunnable case 3. */
    public static int defaultState;
    /** Net-speed labels (MB/s) that SwitchRunnable case 3 refreshes every second; set by subclasses. */
    public TextView speedText;
    public TextView speedTextTop;
    /** The player wrapper the controller is attached to (dkplayer's mControlWrapper). */
    public ControlWrapper playerHolder;

    public BaseController(Context context) {
        super(context);
    }

    /** The controllers build their views in code. */
    @Override
    protected int getLayoutId() {
        // 0 means no layout is inflated; subclasses add their views in their constructors.
        return 0;
    }

    /** A hidden full-width bar added at the given gravity. */
    protected LinearLayout bar(Context context, int gravity) {
        LinearLayout bar = new LinearLayout(context);
        bar.setVisibility(View.GONE);
        // -1, -2: the bar is as wide as the parent and as tall as its content.
        addView(bar, new FrameLayout.LayoutParams(-1, -2, gravity));
        return bar;
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        // playerHolder stays null until a player is attached.
        playerHolder = mControlWrapper;
    }

    /** Whether the attached player is playing now. */
    public boolean isPlaying() {
        // Needs an attached player, because mControlWrapper is only set by setMediaPlayer.
        return mControlWrapper.isPlaying();
    }

    /** Shows the attached player's current state (playing or paused) on the controller again. */
    public void refreshState() {
        // Only two states are shown: anything other than playing, buffering included, shows as
        // paused.
        setPlayState(isPlaying() ? VideoView.STATE_PLAYING : VideoView.STATE_PAUSED);
    }
}
