/*
 * Stand-in for the IJK player's native player (tv.danmaku.ijk, a native decoding library that no
 * registry here serves): the members the app's IJK backend (unnamed.IjkMediaPlayer) calls, written
 * from their callers, handing the playing on to media3's ExoPlayer (made on the first data source,
 * as that is where the player is given a context). It starts on prepared, as IJK does by default,
 * and reports ExoPlayer's events as IJK's: prepared, info (rendering start, buffering start/end,
 * rotation), buffering percentage, video size, completion and error. Its tracks are the streams of
 * the media in one list (IjkTrackInfo); a selected one replaces the stream of its kind. setDotPort
 * hands the player the local server's port and whether DoH (DNS over HTTPS) is on; the stand-in
 * keeps both.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

public class IjkMediaPlayer implements IMediaPlayer, Player.Listener {

    public static boolean dotEnabled;
    public static int dotPort;

    private ExoPlayer exo;
    private Surface surface;
    private float volume = 1f;
    private float speed = 1f;
    private boolean looping;
    private boolean preparing;
    private boolean rendering;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnErrorListener onError;
    private OnInfoListener onInfo;

    /**
     * Would load the player's native libraries (ijkffmpeg, ijksdl, ijkplayer): no native library stands
     * behind this stand-in, so it loads nothing.
     */
    public static void loadLibrariesOnce(IjkLibLoader libLoader) {
    }

    public static void setDotPort(boolean enabled, int port) {
        dotEnabled = enabled;
        dotPort = port;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    /** The media at uri (an m3u8 playlist by its name), its HTTP requests sent with headers. */
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        if (exo == null) {
            exo = new ExoPlayer.Builder(context).build();
            exo.addListener(this);
            apply();
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) http.setDefaultRequestProperties(headers);
        exo.setMediaSource(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, http))
                .createMediaSource(new MediaItem.Builder().setUri(uri)
                        .setMimeType(uri.toString().contains(".m3u8") ? MimeTypes.APPLICATION_M3U8 : null).build()));
    }

    public void prepareAsync() {
        preparing = true;
        rendering = false;
        exo.setPlayWhenReady(true);
        exo.prepare();
    }

    public void start() {
        exo.setPlayWhenReady(true);
    }

    public void pause() {
        exo.setPlayWhenReady(false);
    }

    public void stop() {
        exo.stop();
    }

    public void reset() {
        if (exo == null) return;
        exo.stop();
        exo.clearMediaItems();
        preparing = false;
    }

    public void release() {
        if (exo == null) return;
        exo.removeListener(this);
        exo.release();
    }

    public boolean isPlaying() {
        return exo.isPlaying();
    }

    public void seekTo(long msec) {
        exo.seekTo(msec);
    }

    public long getCurrentPosition() {
        return exo.getCurrentPosition();
    }

    public long getDuration() {
        return exo.getDuration() == C.TIME_UNSET ? 0 : exo.getDuration();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        apply();
    }

    /**
     * Left and right are averaged into one volume; IJK sets the two channels apart.
     */
    public void setVolume(float leftVolume, float rightVolume) {
        volume = (leftVolume + rightVolume) / 2;
        apply();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        apply();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        apply();
    }

    /** The settings given so far, onto the ExoPlayer once there is one. */
    private void apply() {
        if (exo == null) return;
        exo.setVideoSurface(surface);
        exo.setVolume(volume);
        exo.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        exo.setPlaybackParameters(new PlaybackParameters(speed));
    }

    /** The streams of the media, video, audio and text, in the order the media lists them. */
    public IjkTrackInfo[] getTrackInfo() {
        List<IjkTrackInfo> tracks = new ArrayList<>();
        for (Tracks.Group group : exo.getCurrentTracks().getGroups()) {
            for (int i = 0; i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                tracks.add(new IjkTrackInfo(kind(group.getType()), format.codecs, format.language));
            }
        }
        return tracks.toArray(new IjkTrackInfo[0]);
    }

    /** The index in getTrackInfo of the stream of that kind now played, or -1. */
    public int getSelectedTrack(int trackType) {
        int index = 0;
        for (Tracks.Group group : exo.getCurrentTracks().getGroups()) {
            for (int i = 0; i < group.length; i++, index++) {
                if (kind(group.getType()) == trackType && group.isTrackSelected(i)) return index;
            }
        }
        return -1;
    }

    /** Plays the stream at that index of getTrackInfo instead of the one of its kind. */
    public void selectTrack(int track) {
        for (Tracks.Group group : exo.getCurrentTracks().getGroups()) {
            if (track < group.length) {
                exo.setTrackSelectionParameters(exo.getTrackSelectionParameters().buildUpon()
                        .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), track)).build());
                return;
            }
            track -= group.length;
        }
    }

    private static int kind(int type) {
        return type == C.TRACK_TYPE_VIDEO ? IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO
                : type == C.TRACK_TYPE_AUDIO ? IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO
                : type == C.TRACK_TYPE_TEXT ? IjkTrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT : IjkTrackInfo.MEDIA_TRACK_TYPE_UNKNOWN;
    }

    /**
     * Each listener here is called with no null check, so one never set throws; IJK skips a
     * listener that is null.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY && preparing) {
            preparing = false;
            onPrepared.onPrepared(this);
        } else if (state == Player.STATE_BUFFERING && !preparing) {
            onInfo.onInfo(this, MEDIA_INFO_BUFFERING_START, 0);
        } else if (state == Player.STATE_READY) {
            onInfo.onInfo(this, MEDIA_INFO_BUFFERING_END, 0);
        } else if (state == Player.STATE_ENDED) {
            onCompletion.onCompletion(this);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying && !rendering) {
            rendering = true;
            onInfo.onInfo(this, MEDIA_INFO_AUDIO_RENDERING_START, 0);
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        onInfo.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        onVideoSizeChanged.onVideoSizeChanged(this, size.width, size.height, Math.round(size.pixelWidthHeightRatio * 1000), 1000);
        if (size.unappliedRotationDegrees > 0) onInfo.onInfo(this, MEDIA_INFO_VIDEO_ROTATION_CHANGED, size.unappliedRotationDegrees);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        onBufferingUpdate.onBufferingUpdate(this, exo.getBufferedPercentage());
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // extra is media3's PlaybackException error code, not one of IJK's own codes.
        onError.onError(this, MEDIA_ERROR_UNKNOWN, error.errorCode);
    }
}
