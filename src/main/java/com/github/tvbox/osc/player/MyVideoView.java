package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.AttributeSet;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.VideoView;

/** The app's video view (dkplayer's VideoView) that hands out its current player backend. */
public class MyVideoView extends VideoView {

    /** The danmaku view shown over the video, or null. */
    public master.flame.danmaku.ui.widget.DanmakuView danmakuView;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player backend in use (Exo, IJK, ...), or null before playback has started. */
    public AbstractPlayer getMediaPlayer() {
        return mMediaPlayer;
    }
}
