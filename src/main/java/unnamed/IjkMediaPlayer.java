package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.github.tvbox.osc.bean.IJKCode;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * The IJK player backend of the video view: tv.danmaku.ijk's player behind the BasePlayer contract,
 * its events turned into the video view's calls. The player starts on prepared; a stream without
 * video reports its audio's start as the rendering start.
 */
public class IjkMediaPlayer extends BasePlayer implements ExtraSubtitleProvider, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener {

    public final Context context;
    /** The IJK codec setting chosen (the config's "ijk" list; null when it has none): its name is all it holds. */
    public final IJKCode codec;
    /**
     * Null until initPlayer. Every player call below needs that to have run.
     */
    public tv.danmaku.ijk.media.player.IjkMediaPlayer player;
    public int bufferedPercent;
    /**
     * Kept here because getSpeed returns this value rather than asking the player.
     */
    public float speed = 1.0F;

    public IjkMediaPlayer(Context context, IJKCode codec) {
        this.context = context;
        this.codec = codec;
    }

    @Override
    public void initPlayer() {
        player = new tv.danmaku.ijk.media.player.IjkMediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
    }

    /** The video view's player options; the IJK player plays with its defaults. */
    @Override
    public void setOptions() {
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // The path is parsed as a Uri, and the headers go with its request.
        player.setDataSource(context, Uri.parse(path), headers);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
    }

    @Override
    public void prepareAsync() {
        player.prepareAsync();
    }

    @Override
    public void start() {
        player.start();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void reset() {
        player.reset();
    }

    @Override
    public void release() {
        player.release();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        player.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }

    @Override
    public int getBufferedPercentage() {
        // The last percent reported by onBufferingUpdate, or 0 before the first update.
        return bufferedPercent;
    }

    @Override
    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // A null holder passes a null surface and detaches the output.
        setSurface(holder == null ? null : holder.getSurface());
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        player.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setLooping(boolean isLooping) {
        player.setLooping(isLooping);
    }

    @Override
    public void setSpeed(float speed) {
        // Stored before the player call, so getSpeed reflects the request even if the player
        // changes nothing.
        this.speed = speed;
        player.setSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public long getTcpSpeed() {
        // Measured for the device through NetworkSpeed, not read from the player.
        return NetworkSpeed.measure(context);
    }

    /** The player's video, audio and text streams by kind, each named "N：" and its description. */
    public TrackLists getTrackInfo() {
        TrackLists lists = new TrackLists();
        IjkTrackInfo[] tracks = player.getTrackInfo();
        // i counts every stream, so item.index matches the player's own numbering for selectTrack.
        for (int i = 0; i < tracks.length; i++) {
            int kind = tracks[i].getTrackType();
            java.util.ArrayList<TrackItem> list = kind == IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO ? lists.videoTracks
                    : kind == IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO ? lists.audioTracks
                    : kind == IjkTrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT ? lists.textTracks : null;
            // Other kinds are skipped, but they still use up an index.
            if (list == null) continue;
            TrackItem item = new TrackItem();
            // Numbered within its kind: with one audio stream already listed, 1 + 1 is added
            // before the text, giving "2：", not "11：".
            item.name = list.size() + 1 + "\uff1a" + tracks[i].getInfoInline();
            // Type codes: 2 for video, 1 for audio, 3 for text.
            item.type = kind == IjkTrackInfo.MEDIA_TRACK_TYPE_VIDEO ? 2 : kind == IjkTrackInfo.MEDIA_TRACK_TYPE_AUDIO ? 1 : 3;
            item.label = "";
            item.index = i;
            // Marked selected when the player's current stream of this kind has this index.
            item.selected = player.getSelectedTrack(kind) == i;
            list.add(item);
        }
        return lists;
    }

    /** The player's own subtitles: its text streams. */
    @Override
    public TrackLists getSubtitleTracks() {
        // Returns the video and audio lists as well, not only text streams.
        return getTrackInfo();
    }

    /** Plays the track (its index among the player's streams) instead of the one of its kind. */
    @Override
    public void selectTrack(TrackItem track) {
        player.selectTrack(track.index);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        mPlayerEventListener.onPrepared();
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        // An audio rendering start is reported as the rendering start, so streams without video
        // still signal that they started.
        mPlayerEventListener.onInfo(what == IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START ? MEDIA_INFO_RENDERING_START : what, extra);
        return true;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        bufferedPercent = percent;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // Sizes of zero or less are not reported.
        if (width > 0 && height > 0) mPlayerEventListener.onVideoSizeChanged(width, height);
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mPlayerEventListener.onCompletion();
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // what and extra are not passed on. Returning true keeps the IJK player from reporting
        // completion after the error.
        mPlayerEventListener.onError();
        return true;
    }
}
