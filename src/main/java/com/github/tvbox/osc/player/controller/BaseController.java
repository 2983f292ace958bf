package com.github.tvbox.osc.player.controller;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.MediaPlayerControl;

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

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer) {
        super.setMediaPlayer(mediaPlayer);
        playerHolder = mControlWrapper;
    }

    /** Whether the attached player is playing now. */
    public boolean isPlaying() {
        return mControlWrapper.isPlaying();
    }
}
