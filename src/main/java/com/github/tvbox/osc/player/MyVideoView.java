package com.github.tvbox.osc.player;

import android.content.Context;
import android.util.AttributeSet;

import com.github.catvod.utils.Cache;

import unnamed.BasePlayer;
import unnamed.StateChecks;

import xyz.doikki.videoplayer.player.ProgressManager;
import xyz.doikki.videoplayer.player.VideoView;

/** The app's video view (dkplayer's VideoView) that hands out its current player backend. */
public class MyVideoView extends VideoView {

    /** The danmaku view shown over the video, or null. */
    public master.flame.danmaku.ui.widget.DanmakuView danmakuView;

    /** The key under which the playing episode's position is kept (StateChecks.cachePath); null keeps none. */
    public String progressKey;

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProgressManager(new ProgressManager() {
            @Override
            public void saveProgress(String url, long progress) {
                // Without a key nothing is saved, so positions are never stored under a shared
                // entry.
                if (progressKey != null) Cache.put(StateChecks.cachePath(progressKey), progress);
            }

            @Override
            public long getSavedProgress(String url) {
                // With no key, playback starts from 0. Positions are looked up by progressKey,
                // never by the url.
                return progressKey == null ? 0 : Cache.getLong(StateChecks.cachePath(progressKey));
            }
        });
    }

    public void setProgressKey(String key) {
        progressKey = key;
    }

    /** Seeks, then brings the danmaku view to the new position (TaskRunnable 27). */
    @Override
    public void seekTo(long pos) {
        super.seekTo(pos);
        // Posted rather than run here, so the danmaku update runs after the seek call has
        // returned, on the view's thread.
        post(new unnamed.TaskRunnable(this, 27));
    }

    /** The player backend in use (Exo, IJK, ...), or null before playback has started. */
    public BasePlayer getMediaPlayer() {
        return (BasePlayer) mMediaPlayer;
    }
}
