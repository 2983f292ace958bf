/*
 * Wraps a media3 ExoPlayer behind the BasePlayer contract. setDataSource builds a media source
 * from the URL's scheme and text, prepareAsync loads it, and Player.Listener callbacks become
 * BaseVideoView onPrepared, onInfo, onCompletion and onError calls. initPlayer must run first: it
 * builds the player from a renderer factory, track selector and load control that are kept in
 * fields and reused on later inits. The preparing flag is set by prepareAsync and cleared on the
 * first ready state, and it decides how state changes are reported. After a playback error, the
 * last URL is retried once through setDataSource, prepareAsync and start, with the error code
 * steering the source choice, before the view hears of the failure.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.DefaultTrackNameProvider;

import com.github.catvod.net.OkHttp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Adapts the core player to the BasePlayer contract and turns player callbacks into BaseVideoView
 * calls. Every public operation except getTrackInfo, selectTrack and applySelectedTracks does
 * nothing when player is null, so those calls are safe before initPlayer and after release.
 */
public final class ExoMediaPlayer extends BasePlayer implements Player.Listener {

    /**
     * Built once in initPlayer with the preferred text language, highest supported bitrate and the
     * adaptive-selection flag. release does not clear it, so a later initPlayer reuses it.
     */
    public DefaultTrackSelector trackSelector;
    /**
     * Read only when initPlayer first builds renderersFactory: true gives extension renderer mode
     * 1 (on) and false gives mode 2 (prefer extensions). Changing it later has no effect while
     * that factory is kept.
     */
    public boolean preferHardwareDecoder;
    /**
     * Set by setDataSource and loaded by prepareAsync. reset and release leave it in place, so
     * prepareAsync can load the same source again.
     */
    public MediaSource mediaSource;
    /**
     * Must be set before setDataSource, which reads its context and user agent and stores the
     * shared HTTP data source factory in it.
     */
    public MediaSourceConfig sourceConfig;
    public ExoPlayer player;
    public Context context;
    /**
     * Non-null means one automatic retry is still available: setDataSource sets it, and
     * onPlayerError clears it right after retrying.
     */
    public String mediaUrl;
    /**
     * Code of the last failure. The next setDataSource reads it (3003 forces HLS) and then sets it
     * back to -1.
     */
    public int lastErrorCode;
    /**
     * The same map object passed to setDataSource. That method removes User-Agent from it and
     * trims its values in place, and the retry passes this map again.
     */
    public Map headers;
    /**
     * Null until setSpeed runs. It survives player recreation so prepareAsync can reapply it, and
     * release clears it.
     */
    public PlaybackParameters speedParameters;
    /**
     * True from prepareAsync until the first ready state. While it is set, onPlaybackStateChanged
     * reports nothing except readiness.
     */
    public boolean preparing;
    /**
     * Created on the first onTracksChanged; getTrackInfo dereferences it without a check.
     */
    public DefaultTrackNameProvider trackNameFormatter;
    /**
     * Read only when initPlayer first builds the track selector.
     */
    public boolean allowMultipleAdaptiveSelections;
    public DefaultRenderersFactory renderersFactory;
    public DefaultLoadControl loadControl;

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onEvents(Player eventPlayer, Player.Events events) {
    }

    @Override
    public final void reset() {
        // Stops and empties the playlist but keeps the player and its listener, unlike release, so
        // the object stays usable and a later prepareAsync can set mediaSource again.
        ExoPlayer core = player;
        if (core != null) {
            core.stop();
            core.clearMediaItems();
            // A null surface signals that the video output is gone.
            core.setVideoSurface(null);
            preparing = false;
        }
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        // Built from context on the first tracks change, so context must be set by then. The
        // tracks argument itself is not kept; getTrackInfo reads the player's current tracks
        // instead.
        if (trackNameFormatter == null) {
            trackNameFormatter = new DefaultTrackNameProvider(context.getResources());
        }
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    public final void applySelectedTracks(int groupIndex, ArrayList tracks) {
        // A group index past the end is ignored. Otherwise the override names the full set of
        // indices wanted in that group, for example [1, 3].
        if (groupIndex >= player.getCurrentTracks().getGroups().size()) {
            return;
        }
        ExoPlayer core = player;
        TrackSelectionParameters.Builder builder = core.getTrackSelectionParameters()
                .buildUpon();
        // setOverrideForType replaces any existing override for this group's track type, so one
        // overridden group per type remains. An empty list selects no track from the group.
        builder.setOverrideForType(new TrackSelectionOverride(player.getCurrentTracks()
                .getGroups().get(groupIndex).getMediaTrackGroup(), tracks));
        core.setTrackSelectionParameters(builder.build());
    }

    @Override
    public final void stop() {
        ExoPlayer core = player;
        if (core == null) {
            return;
        }
        // Media items and the listener stay in place; prepareAsync sets the source again before
        // preparing.
        core.stop();
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final boolean isPlaying() {
        ExoPlayer core = player;
        if (core == null) {
            return false;
        }
        // States 2 and 3 are buffering and ready. Idle and ended count as not playing even with
        // playWhenReady set, while buffering with playWhenReady counts as playing.
        int state = core.getPlaybackState();
        if (state != 2 && state != 3) {
            return false;
        }
        return player.getPlayWhenReady();
    }

    @Override
    public final int getBufferedPercentage() {
        ExoPlayer core = player;
        if (core == null) {
            return 0;
        }
        return core.getBufferedPercentage();
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    /**
     * A null surface detaches the video output; the player then reports a 0x0 surface size.
     */
    @Override
    public final void setSurface(Surface surface) {
        ExoPlayer core = player;
        if (core != null) {
            core.setVideoSurface(surface);
        }
    }

    @Override
    public final void setLooping(boolean isLooping) {
        ExoPlayer core = player;
        if (core != null) {
            // REPEAT_MODE_ALL on this one-item playlist replays the item, so with looping on the
            // ended state is not reached and onCompletion is not sent.
            core.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition,
            Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    /**
     * Unregisters this listener, releases the player and drops the reference. preparing and the
     * stored speed are cleared even when no player exists, so a later initPlayer starts fresh.
     */
    @Override
    public final void release() {
        ExoPlayer core = player;
        if (core != null) {
            core.removeListener(this);
            core.release();
            // Dropping the reference makes every later call a no-op until initPlayer runs.
            player = null;
        }
        preparing = false;
        speedParameters = null;
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void setSpeed(float speed) {
        // The speed is stored before the null check, so a speed set before initPlayer, or between
        // players, is still applied by the next prepareAsync.
        PlaybackParameters parameters = speedParameters = new PlaybackParameters(speed);
        ExoPlayer core = player;
        if (core != null) {
            core.setPlaybackParameters(parameters);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        PlayerEventListener listener = mPlayerEventListener;
        if (listener == null) {
            return;
        }
        // While preparing, only the first ready state is reported, as onPrepared followed by
        // rendering-start info with extra value 0. Buffering states before it produce no buffering
        // events.
        if (preparing) {
            if (playbackState == Player.STATE_READY) {
                ((BaseVideoView) listener).onPrepared();
                ((BaseVideoView) mPlayerEventListener).onInfo(MEDIA_INFO_RENDERING_START, 0);
                // Clearing the flag here moves later states to the buffering and completion
                // mapping below.
                preparing = false;
            }
            return;
        }
        // After preparation, buffering sends buffering-start and ready sends buffering-end, both
        // with the buffered percentage. Ended sends onCompletion, and idle is not reported, so a
        // seek that rebuffers yields a start/end pair.
        if (playbackState != Player.STATE_BUFFERING) {
            if (playbackState != Player.STATE_READY) {
                if (playbackState == Player.STATE_ENDED) {
                    ((BaseVideoView) listener).onCompletion();
                }
            } else {
                int percentage = getBufferedPercentage();
                ((BaseVideoView) listener).onInfo(MEDIA_INFO_BUFFERING_END, percentage);
            }
        } else {
            ((BaseVideoView) listener).onInfo(MEDIA_INFO_BUFFERING_START, getBufferedPercentage());
        }
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        ExoPlayer core = player;
        if (core != null) {
            // The player has a single gain, so the two channels are averaged: left 1.0 and right
            // 0.0 give 0.5.
            core.setVolume((leftVolume + rightVolume) / 2.0F);
        }
    }

    /**
     * Seeks within the current item, with time in ms.
     */
    @Override
    public final void seekTo(long time) {
        ExoPlayer core = player;
        if (core == null) {
            return;
        }
        core.seekTo(time);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void setDataSource(AssetFileDescriptor fd) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerEventListener listener = mPlayerEventListener;
        if (listener != null) {
            // Width and height are forwarded as the player reports them, before any rotation is
            // applied.
            int width = videoSize.width;
            int height = videoSize.height;
            ((BaseVideoView) listener).onVideoSizeChanged(width, height);
            int rotationDegrees = videoSize.unappliedRotationDegrees;
            // Rotation is forwarded only when positive, meaning the decoder left it for the view
            // to apply; 0 means nothing needs rotating.
            if (rotationDegrees > 0) {
                ((BaseVideoView) mPlayerEventListener).onInfo(MEDIA_INFO_VIDEO_ROTATION_CHANGED, rotationDegrees);
            }
        }
    }

    @Override
    public final void setDisplay(SurfaceHolder holder) {
        // A null holder detaches the output in the same way as setSurface(null).
        setSurface(holder == null ? null : holder.getSurface());
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final float getSpeed() {
        // Null means no speed was set since the last release, so normal speed 1.0 is reported.
        PlaybackParameters parameters = speedParameters;
        if (parameters != null) {
            return parameters.speed;
        }
        return 1.0F;
    }

    @Override
    public final void start() {
        ExoPlayer core = player;
        if (core == null) {
            return;
        }
        // This only sets playWhenReady; playback begins once the ready state is reached.
        // initPlayer already sets it to true, so prepared media plays even without this call.
        core.setPlayWhenReady(true);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final long getCurrentPosition() {
        ExoPlayer core = player;
        if (core == null) {
            return 0L;
        }
        return core.getCurrentPosition();
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final long getDuration() {
        ExoPlayer core = player;
        if (core == null) {
            return 0L;
        }
        // While the duration is unknown ExoPlayer returns C.TIME_UNSET, not 0, so 0 comes back
        // only when there is no player.
        return core.getDuration();
    }

    @Override
    public final void pause() {
        ExoPlayer core = player;
        if (core == null) {
            return;
        }
        core.setPlayWhenReady(false);
    }

    public final void selectTrack(TrackItem trackInfo) {
        // The index list always describes the group's whole wanted selection, because
        // applySelectedTracks replaces the override for the type.
        boolean selected = trackInfo.selected;
        int index = 0;
        // Selecting adds the track to those already chosen: with track 1 selected, selecting track
        // 3 sends [1, 3].
        if (selected) {
            int groupIndex = trackInfo.group;
            int trackIndex = trackInfo.index;
            ArrayList added = new ArrayList<>();
            // A group index past the end leaves the list empty, and applySelectedTracks then
            // returns without change.
            if (groupIndex < player.getCurrentTracks().getGroups().size()) {
                Tracks.Group group = player.getCurrentTracks().getGroups().get(groupIndex);
                for (; index < group.length; index++) {
                    if (index == trackIndex || group.isTrackSelected(index)) {
                        added.add(Integer.valueOf(index));
                    }
                }
            }
            applySelectedTracks(groupIndex, added);
        } else {
            // Deselecting keeps the other selected tracks: with tracks 1 and 3 selected,
            // deselecting 3 sends [1], and deselecting the only one sends [], leaving the group
            // with no selected track.
            int groupIndex = trackInfo.group;
            int trackIndex = trackInfo.index;
            ArrayList remaining = new ArrayList<>();
            if (groupIndex < player.getCurrentTracks().getGroups().size()) {
                Tracks.Group group = player.getCurrentTracks().getGroups().get(groupIndex);
                for (; index < group.length; index++) {
                    if (index != trackIndex && group.isTrackSelected(index)) {
                        remaining.add(Integer.valueOf(index));
                    }
                }
            }
            applySelectedTracks(groupIndex, remaining);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // The code is stored before the retry so that setDataSource can read it while choosing the
        // source.
        lastErrorCode = error.errorCode;
        Log.e("tag--", "" + error.errorCode);
        String url = mediaUrl;
        if (url != null) {
            // Retry the same source once, using the recorded error code
            setDataSource(url, headers);
            // mediaUrl is cleared after setDataSource has set it again, so a second failure
            // reaches onError. For example, a 3003 error is retried as HLS, and if that fails too
            // the view gets onError. Any new setDataSource call from outside re-arms one retry.
            mediaUrl = null;
            prepareAsync();
            // Calling start after prepareAsync turns playWhenReady back on, even if pause was
            // called before the error.
            start();
        } else {
            PlayerEventListener listener = mPlayerEventListener;
            if (listener != null) {
                ((BaseVideoView) listener).onError();
            }
        }
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    /**
     * Builds numbered text (type 3), audio (type 1) and video (type 2) track lists. Each name is
     * prefixed with its 1-based position in its list and a full-width colon. trackNameFormatter
     * must already have been created by onTracksChanged.
     */
    public final TrackLists getTrackInfo() {
        TrackLists trackLists = new TrackLists();
        List<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            Tracks.Group group = groups.get(groupIndex);
            TrackGroup trackGroup = group.getMediaTrackGroup();
            // textType, audioType and trackType hold the same group type, so each group lands in
            // at most one list; groups of any other type are skipped.
            int textType = trackGroup.type;
            int trackCount = group.length;
            if (textType == C.TRACK_TYPE_TEXT) {
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    ArrayList<TrackItem> textTracks = trackLists.textTracks;
                    // Numbering follows the list size, not the group, so it runs across groups:
                    // two text groups of two tracks each are numbered 1 to 4.
                    String name = textTracks.size() + 1 + "\uff1a"
                            + trackNameFormatter.getTrackName(group.getTrackFormat(trackIndex));
                    TrackItem info = new TrackItem();
                    info.name = name;
                    info.type = trackGroup.type;
                    Format format = group.getTrackFormat(trackIndex);
                    // A missing or empty format label becomes an empty string, so label is never
                    // null.
                    info.label = TextUtils.isEmpty(format.label) ? "" : format.label;
                    // index and group are the coordinates selectTrack later uses to build the
                    // override for this track.
                    info.index = trackIndex;
                    info.selected = group.isTrackSelected(trackIndex);
                    info.group = groupIndex;
                    textTracks.add(info);
                }
            }
            int audioType = trackGroup.type;
            int trackType = trackGroup.type;
            if (audioType == C.TRACK_TYPE_AUDIO) {
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    ArrayList<TrackItem> audioTracks = trackLists.audioTracks;
                    String name = audioTracks.size() + 1 + "\uff1a"
                            + trackNameFormatter.getTrackName(group.getTrackFormat(trackIndex));
                    TrackItem info = new TrackItem();
                    info.name = name;
                    info.type = trackType;
                    Format format = group.getTrackFormat(trackIndex);
                    info.label = TextUtils.isEmpty(format.label) ? "" : format.label;
                    info.index = trackIndex;
                    info.selected = group.isTrackSelected(trackIndex);
                    info.group = groupIndex;
                    audioTracks.add(info);
                }
            }
            // Video follows the same steps. selected comes from the player's current selection, so
            // all three lists show the state at the moment of the call.
            if (trackType == C.TRACK_TYPE_VIDEO) {
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    ArrayList<TrackItem> videoTracks = trackLists.videoTracks;
                    String name = videoTracks.size() + 1 + "\uff1a"
                            + trackNameFormatter.getTrackName(group.getTrackFormat(trackIndex));
                    TrackItem info = new TrackItem();
                    info.name = name;
                    info.type = trackType;
                    Format format = group.getTrackFormat(trackIndex);
                    info.label = TextUtils.isEmpty(format.label) ? "" : format.label;
                    info.index = trackIndex;
                    info.selected = group.isTrackSelected(trackIndex);
                    info.group = groupIndex;
                    videoTracks.add(info);
                }
            }
        }
        return trackLists;
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public final void prepareAsync() {
        ExoPlayer core = player;
        if (core == null) {
            return;
        }
        // Without a source from setDataSource nothing is prepared, and preparing keeps its
        // previous value.
        if (mediaSource == null) {
            return;
        }
        PlaybackParameters parameters = speedParameters;
        // The stored speed is applied before preparing, so a new player or source starts at that
        // rate.
        if (parameters != null) {
            core.setPlaybackParameters(parameters);
        }
        // The flag is set before prepare so that the first ready state reaches the onPrepared
        // branch.
        preparing = true;
        // The playlist is replaced, so it always holds exactly this one source, played from its
        // default position.
        core.setMediaSource(mediaSource);
        core.prepare();
    }

    @Override
    public final void setDataSource(String path, Map headers) {
        // Recording the path re-arms the one retry in onPlayerError.
        mediaUrl = path;
        this.headers = headers;
        MediaSourceConfig config = sourceConfig;
        // Read here and reset to -1 at the end, so the error-driven HLS choice applies to this one
        // call only.
        int errorCode = lastErrorCode;
        Uri uri = Uri.parse(path);
        MediaSource source;
        // rtmp goes through a progressive source with a data source factory of its own (the
        // default one, which hands rtmp:// to media3's RTMP extension). It skips the HTTP factory,
        // so the headers are not applied.
        if ("rtmp".equals(uri.getScheme())) {
            source = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(config.context))
                    .createMediaSource(MediaItem.fromUri(uri));
        } else {
            if ("rtsp".equals(uri.getScheme())) {
                // media3's RTSP module is not here: the progressive source can't open the rtsp
                // scheme, so the player reports its own error.
                source = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(config.context))
                        .createMediaSource(MediaItem.fromUri(uri));
            } else {
                // Detection uses substring checks on the lowercased path, so query strings count:
                // ".../live?type=mpd" is DASH, ".../a.M3U8?x=1" is HLS, and ".mpd" wins when
                // ".m3u8" also appears. Any other path goes to inferContentType.
                String lowerPath = path.toLowerCase();
                boolean isDash = lowerPath.contains(".mpd");
                int contentType;
                if (!isDash && !lowerPath.contains("type=mpd")) {
                    if (lowerPath.contains(".m3u8")) {
                        contentType = C.CONTENT_TYPE_HLS;
                    } else {
                        contentType = Util.inferContentType(Uri.parse(lowerPath));
                    }
                } else {
                    contentType = C.CONTENT_TYPE_DASH;
                }
                // The HTTP factory is created lazily once and kept in sourceConfig, so later
                // sources share it along with its request properties.
                if (config.httpDataSourceFactory == null) {
                    config.httpDataSourceFactory = new OkHttpDataSource.Factory(OkHttp.client())
                            .setUserAgent(config.userAgent);
                }
                // Each data source built below wraps this shared factory, so it uses whatever user
                // agent and request properties were last set on it.
                OkHttpDataSource.Factory httpFactory = config.httpDataSourceFactory;
                Context sourceContext = config.context;
                DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(sourceContext,
                        httpFactory);
                if (headers != null && headers.size() > 0) {
                    // User-Agent is taken out of the map and applied through the factory's
                    // user agent, so it is not sent a second time as a plain property. An
                    // empty value keeps the previous agent.
                    if (headers.containsKey("User-Agent")) {
                        String userAgent = (String) headers.remove("User-Agent");
                        if (!TextUtils.isEmpty(userAgent)) {
                            httpFactory.setUserAgent(userAgent.trim());
                        }
                    }
                    // Values are trimmed in place in the caller's map; a null value is left as it
                    // is.
                    for (String key : (Set<String>) headers.keySet()) {
                        String value = (String) headers.get(key);
                        if (value != null) {
                            headers.put(key, value.trim());
                        }
                    }
                    // The headers replace earlier ones instead of merging with them.
                    httpFactory.setDefaultRequestProperties(headers);
                }
                // This branch runs only right after a failure with code 3003. It forces the HLS
                // MIME type, ignoring the detected content type.
                if (errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED) {
                    // Previous attempt failed with error 3003: retry as HLS
                    // Backslashes are stripped and surrounding whitespace is trimmed from the
                    // retry URI only. The normal paths use the path unchanged.
                    Uri cleanedUri = Uri.parse(path.trim().replace("\\", ""));
                    source = new DefaultMediaSourceFactory(dataSourceFactory,
                            MediaSourceConfig.createExtractorsFactory())
                            .createMediaSource(new MediaItem.Builder().setUri(cleanedUri)
                                    .setMimeType(MimeTypes.APPLICATION_M3U8).build());
                } else if (contentType == C.CONTENT_TYPE_DASH) {
                    source = new DashMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));
                } else if (contentType == C.CONTENT_TYPE_SS) {
                    source = new SsMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));
                } else if (contentType == C.CONTENT_TYPE_HLS) {
                    // HLS goes through the default factory, which loads media3's HLS module.
                    source = new DefaultMediaSourceFactory(dataSourceFactory)
                            .createMediaSource(new MediaItem.Builder().setUri(uri)
                                    .setMimeType(MimeTypes.APPLICATION_M3U8).build());
                } else if (contentType != C.CONTENT_TYPE_RTSP) {
                    // Any other type, including an unknown one, is played as a progressive stream
                    // through the HTTP-capable data source.
                    source = new ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(uri));
                } else {
                    // Reached when the lowercased path is inferred as RTSP although the
                    // case-sensitive scheme test above did not match, for instance when the scheme
                    // is written in capitals. This factory takes only the context, so neither the
                    // HTTP factory nor the headers are used.
                    source = new DefaultMediaSourceFactory(sourceContext)
                            .createMediaSource(MediaItem.fromUri(uri));
                }
            }
        }
        mediaSource = source;
        // Reset once the source is built, so a later setDataSource that does not follow a 3003
        // failure uses normal detection.
        lastErrorCode = -1;
    }

    /** The video view's player options; the Exo backend takes its settings in initPlayer. */
    @Override
    public final void setOptions() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final long getTcpSpeed() {
        // The value comes from NetworkSpeed using the stored context; the player state plays no
        // part.
        return NetworkSpeed.measure(context);
    }

    @Override
    public final void initPlayer() {
        // Each of the three helpers is created only when its field is null and is kept afterwards.
        // Later initPlayer calls, such as one after release, therefore reuse them with the
        // settings from the first call.
        DefaultRenderersFactory factory = renderersFactory;
        Context context = this.context;
        if (factory == null) {
            DefaultRenderersFactory newFactory = new DefaultRenderersFactory(context);
            // Decoder fallback lets a renderer try another decoder when the first one fails to
            // initialise.
            newFactory.setEnableDecoderFallback(true);
            newFactory.setExtensionRendererMode(preferHardwareDecoder ? 1 : 2);
            renderersFactory = newFactory;
        }
        if (trackSelector == null) {
            DefaultTrackSelector selector = new DefaultTrackSelector(context);
            trackSelector = selector;
            DefaultTrackSelector.Parameters.Builder builder = selector.getParameters().buildUpon();
            // getISO3Language gives a three-letter code, for example "eng" for an English locale.
            builder.setPreferredTextLanguage(Locale.getDefault().getISO3Language());
            // Forcing the highest supported bitrate makes adaptive selection pick the top variant
            // the device can play, instead of following measured bandwidth.
            builder.setForceHighestSupportedBitrate(true);
            builder.setAllowMultipleAdaptiveSelections(allowMultipleAdaptiveSelections);
            selector.setParameters(builder.build());
        }
        if (loadControl == null) {
            loadControl = new DefaultLoadControl();
        }
        (player = new ExoPlayer.Builder(context)
                .setLoadControl(loadControl)
                .setTrackSelector(trackSelector)
                .setRenderersFactory(renderersFactory)
                .build()).setPlayWhenReady(true);
        // Registration pairs with removeListener in release. Every callback above reaches this
        // object only through it, and playWhenReady is already true when prepareAsync runs.
        player.addListener(this);
    }
}
