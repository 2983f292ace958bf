package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioTrack;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.dash.DashMediaSource$Factory;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory;

import com.github.catvod.net.OkHttp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.OkHttpClient;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Adapts the core player to the BasePlayer contract and turns player callbacks into BaseVideoView
 * calls. Every public operation except getTrackInfo, selectTrack and applySelectedTracks does
 * nothing when player is null, so those calls are safe before initialize and after release.
 */
public final class ExoMediaPlayer extends BasePlayer implements PlayerListener {

    public TrackSelector trackSelector;
    public boolean preferHardwareDecoder;
    public MediaSource mediaSource;
    public MediaSourceConfig sourceConfig;
    public MediaPlayerCore player;
    public Context context;
    public String mediaUrl;
    public int lastErrorCode;
    public Map headers;
    public SpeedParameters speedParameters;
    public boolean preparing;
    public TrackNameFormatter trackNameFormatter;
    public boolean allowMultipleAdaptiveSelections;
    public RenderersFactory renderersFactory;
    public LoadControl loadControl;

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onEvents(PlayerEvents events) {
    }

    /**
     * Stops playback, clears the playlist and detaches the video output, but keeps the player so
     * it can be reused. Does nothing when player is null.
     */
    @Override
    public final void reset() {
        MediaPlayerCore core = player;
        if (core != null) {
            core.stop();
            MediaPlayerCore playerCore = player;
            playerCore.verifyApplicationThread();
            // Clear all media items
            ArrayList snapshots = playerCore.mediaSourceHolderSnapshots;
            int size = snapshots.size();
            // The upper bound is Integer.MAX_VALUE, so every snapshot is removed. toIndex equals
            // size.
            int toIndex = Math.min(Integer.MAX_VALUE, size);
            if (size > 0 && toIndex != 0) {
                PlaybackInfo playbackInfo = playerCore.playbackInfo;
                int currentIndex = playerCore.getCurrentWindowIndexInternal(playbackInfo);
                long contentPositionMs = playerCore.getContentPositionInternal(playbackInfo);
                int oldSize = snapshots.size();
                playerCore.pendingOperationAcks++;
                playerCore.removeMediaSourceHolders(toIndex);
                PlaylistTimeline newTimeline = new PlaylistTimeline(snapshots,
                        playerCore.shuffleOrder);
                MediaTimeline oldTimeline = playbackInfo.timeline;
                Pair periodPosition;
                // The old position is kept only if its period survives in the new timeline.
                // Because the new timeline is emptied here, this branch is not normally taken.
                if (!oldTimeline.isEmpty() && !newTimeline.isEmpty()) {
                    long positionUs = MediaUtil.msToUs(contentPositionMs);
                    periodPosition = oldTimeline.getPeriodPositionUs((TimelineWindow) playerCore.window,
                            playerCore.period, currentIndex, positionUs);
                    Object periodUid = periodPosition.first;
                    if (newTimeline.getIndexOfPeriod(periodUid) == -1) {
                        int repeatMode = playerCore.repeatMode;
                        TimelinePeriod period = playerCore.period;
                        int newIndex = PlaybackEngine.resolveSubsequentPeriod((TimelineWindow) playerCore.window,
                                period, repeatMode, false, periodUid, oldTimeline, newTimeline);
                        if (newIndex != -1) {
                            TimelineWindow window = (TimelineWindow) playerCore.window;
                            newTimeline.getWindow(newIndex, window, 0L);
                            periodPosition = playerCore.getPeriodPositionOrMaskWindowPosition(newTimeline, newIndex,
                                    MediaUtil.usToMs(window.defaultPositionUs));
                        } else {
                            periodPosition = playerCore.getPeriodPositionOrMaskWindowPosition(newTimeline, -1,
                                    -9223372036854775807L);
                        }
                    }
                } else {
                    // When the playlist goes from items to empty, the position becomes unset (-1
                    // index and the unset time marker) instead of keeping the old index.
                    boolean cleared = !oldTimeline.isEmpty() && newTimeline.isEmpty();
                    periodPosition = playerCore.getPeriodPositionOrMaskWindowPosition(newTimeline,
                            cleared ? -1 : currentIndex,
                            cleared ? -9223372036854775807L : contentPositionMs);
                }
                PlaybackInfo maskedInfo = playerCore.maskTimelineAndPosition(playbackInfo,
                        newTimeline, periodPosition);
                int maskedState = maskedInfo.playbackState;
                // Removing every item while in an active state moves the player to ended (4),
                // because the current index no longer exists.
                PlaybackInfo updatedInfo = maskedState != 1 && maskedState != 4 && toIndex > 0 && toIndex == oldSize
                        && currentIndex >= maskedInfo.timeline.getWindowCount()
                        ? maskedInfo.copyWithPlaybackState(4) : maskedInfo;
                PlaylistShuffle shuffleOrder = playerCore.shuffleOrder;
                MessageHandler handler = playerCore.internalPlayer.handler;
                HandlerMessage message = MessageHandler.obtainSystemMessage();
                // The internal player is told to remove the range [0, toIndex) together with the
                // shuffle order.
                message.message = handler.handler.obtainMessage(20, 0, toIndex,
                        shuffleOrder);
                message.sendToTarget();
                playerCore.updatePlaybackInfo(updatedInfo, 0,
                        !updatedInfo.periodId.periodUid.equals(playerCore.playbackInfo.periodId.periodUid),
                        4, playerCore.getCurrentPositionUsInternal(updatedInfo), -1);
            }
            MediaPlayerCore surfaceCore = player;
            surfaceCore.verifyApplicationThread();
            // A null output and a 0x0 size signal that the surface is gone.
            surfaceCore.setVideoOutputInternal(null);
            surfaceCore.maybeNotifySurfaceSizeChanged(0, 0);
            preparing = false;
        }
    }

    @Override
    public final void onTracksUpdated(TrackState tracks) {
        if (trackNameFormatter == null) {
            trackNameFormatter = new TrackNameFormatter(context.getResources());
        }
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    /**
     * Replaces the override for the group's track type with the given track indexes. An index
     * beyond the current groups is ignored. This method does not check player for null.
     */
    public final void applySelectedTracks(int groupIndex, ArrayList tracks) {
        if (groupIndex >= player.getCurrentTracks().getGroups().size()) {
            return;
        }
        MediaPlayerCore core = player;
        SelectionParametersBuilder builder = core.getTrackSelectionParameters()
                .buildUpon();
        builder.setOverrideForType(new TrackOverride(((TrackGroupSet) player.getCurrentTracks()
                .getGroups().get(groupIndex)).getTrackGroup(), tracks));
        core.setTrackSelectionParameters(builder.build());
    }

    @Override
    public final void stop() {
        MediaPlayerCore core = player;
        if (core == null) {
            return;
        }
        core.stop();
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    /**
     * Playing means buffering (2) or ready (3) while playWhenReady is set, so a paused player that
     * is still buffering counts as not playing.
     */
    @Override
    public final boolean isPlaying() {
        MediaPlayerCore core = player;
        if (core == null) {
            return false;
        }
        int state = core.getPlaybackState();
        if (state != 2 && state != 3) {
            return false;
        }
        return player.getPlayWhenReady();
    }

    /**
     * Returns the buffered position as a percentage of the duration, clamped to 0..100. It returns
     * 0 when either value is the unset marker, and 100 when the duration is 0. For example, 30000
     * ms buffered of 120000 ms gives 25.
     */
    @Override
    public final int getBufferedPercentage() {
        MediaPlayerCore core = player;
        int percent = 0;
        if (core == null) {
            return 0;
        }
        core.verifyApplicationThread();
        long position;
        if (core.isPlayingAd()) {
            PlaybackInfo info = core.playbackInfo;
            if (info.loadingMediaPeriodId.equals(info.periodId)) {
                position = MediaUtil.usToMs(core.playbackInfo.bufferedPositionUs);
            } else {
                position = core.getDuration();
            }
        } else {
            core.verifyApplicationThread();
            if (core.playbackInfo.timeline.isEmpty()) {
                position = core.maskingWindowPositionMs;
            } else {
                PlaybackInfo info = core.playbackInfo;
                // If loading has moved on to a later window, the current window counts as fully
                // buffered, so its duration is used.
                if (info.loadingMediaPeriodId.windowSequenceNumber
                        != info.periodId.windowSequenceNumber) {
                    position = MediaUtil.usToMs(info.timeline.getWindow(core.getCurrentMediaItemIndex(),
                            (TimelineWindow) core.window, 0L).durationUs);
                } else {
                    long bufferedPositionUs = info.bufferedPositionUs;
                    if (core.playbackInfo.loadingMediaPeriodId.isAd()) {
                        PlaybackInfo adInfo = core.playbackInfo;
                        TimelinePeriod loadingPeriod = adInfo.timeline.getPeriodByUid(adInfo.loadingMediaPeriodId.periodUid,
                                core.period);
                        bufferedPositionUs = loadingPeriod.getAdGroupTimeUs(core.playbackInfo.loadingMediaPeriodId.adGroupIndex);
                        // Long.MIN_VALUE for an ad group time means the group sits at the end of
                        // the content, so the period duration is used instead.
                        if (bufferedPositionUs == Long.MIN_VALUE) {
                            bufferedPositionUs = loadingPeriod.durationUs;
                        }
                    }
                    PlaybackInfo loadingInfo = core.playbackInfo;
                    MediaTimeline timeline = loadingInfo.timeline;
                    Object periodUid = loadingInfo.loadingMediaPeriodId.periodUid;
                    TimelinePeriod period = core.period;
                    timeline.getPeriodByUid(periodUid, period);
                    // The value is converted from period time to window time by adding the
                    // period's offset.
                    position = MediaUtil.usToMs(bufferedPositionUs + period.positionInWindowUs);
                }
            }
        }
        long duration = core.getDuration();
        // position*100 is computed in long before the cast, so large millisecond values do not
        // overflow.
        return position != -9223372036854775807L && duration != -9223372036854775807L
                ? duration == 0L ? 100 : MediaUtil.constrainValue((int) (position * 100L / duration), 0, 100) : percent;
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    /**
     * A size of -1 marks the size as unknown until the surface reports its real size. 0 means
     * there is no surface.
     */
    @Override
    public final void setSurface(Surface surface) {
        MediaPlayerCore core = player;
        if (core != null) {
            core.verifyApplicationThread();
            core.setVideoOutputInternal(surface);
            int surfaceSize;
            if (surface == null) {
                surfaceSize = 0;
            } else {
                surfaceSize = -1;
            }
            core.maybeNotifySurfaceSizeChanged(surfaceSize, surfaceSize);
        }
    }

    @Override
    public final void setLooping(boolean isLooping) {
        MediaPlayerCore core = player;
        if (core != null) {
            int repeatMode;
            // Repeat mode 2 loops all items. Because the playlist holds one item, that item loops.
            if (isLooping) {
                repeatMode = 2;
            } else {
                repeatMode = 0;
            }
            core.verifyApplicationThread();
            // Nothing is sent or notified when the mode is unchanged, which avoids duplicate
            // events.
            if (core.repeatMode != repeatMode) {
                core.repeatMode = repeatMode;
                MessageHandler handler = core.internalPlayer.handler;
                HandlerMessage message = MessageHandler.obtainSystemMessage();
                message.message = handler.handler.obtainMessage(11, repeatMode, 0);
                message.sendToTarget();
                RepeatModeEvent event = new RepeatModeEvent(repeatMode);
                ListenerRegistry listeners = core.listeners;
                listeners.queueEvent(8, event);
                core.updateAvailableCommands();
                listeners.flushEvents();
            }
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PositionSnapshot oldPosition,
            PositionSnapshot newPosition) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    /**
     * Unregisters this listener, releases the player and drops the reference. preparing and the
     * stored speed are cleared even when no player exists, so a later initialize starts fresh.
     */
    @Override
    public final void release() {
        MediaPlayerCore core = player;
        if (core != null) {
            core.verifyApplicationThread();
            // Unregister this listener from the player
            ListenerRegistry listeners = core.listeners;
            listeners.verifyCurrentThread();
            CopyOnWriteArraySet entries = listeners.entries;
            for (ListenerEntry entry : (CopyOnWriteArraySet<ListenerEntry>) entries) {
                // Before this listener is removed it receives any pending iteration-finished
                // event, so it never misses one that had already been queued.
                if (entry.listener.equals(this)) {
                    IterationCallback callback = listeners.iterationFinishedEvent;
                    entry.released = true;
                    if (entry.needsIterationFinishedEvent) {
                        entry.needsIterationFinishedEvent = false;
                        EventFlags flags = entry.flagsBuilder.build();
                        callback.invoke(entry.listener,
                                flags);
                    }
                    entries.remove(entry);
                }
            }
            MediaPlayerCore releasing = player;
            PlayerLog.info("ExoPlayerImpl",
                    "Release " + Integer.toHexString(System.identityHashCode(releasing))
                    + " [AndroidXMedia3/1.4.1] [" + MediaUtil.DEVICE_DEBUG_INFO + "] ["
                    + ModuleRegistry.registeredModules() + "]");
            releasing.verifyApplicationThread();
            if (MediaUtil.SDK_INT < 21) {
                AudioTrack track = releasing.keepSessionIdAudioTrack;
                if (track != null) {
                    track.release();
                    releasing.keepSessionIdAudioTrack = null;
                }
            }
            releasing.audioBecomingNoisyManager.disable();
            AudioFocusController audioFocus = releasing.audioFocusManager;
            audioFocus.playerControl = null;
            audioFocus.abandonAudioFocusIfHeld();
            audioFocus.setAudioFocusState(0);
            PlaybackEngine internalPlayer = releasing.internalPlayer;
            boolean releasedInTime;
            // Blocks for up to releaseTimeoutMs waiting for the playback thread to confirm
            // release. If the thread is already dead or the player already released, this counts
            // as released in time.
            synchronized (internalPlayer) {
                if (!internalPlayer.released && internalPlayer.playbackLooper.getThread().isAlive()) {
                    internalPlayer.handler.sendEmptyMessage(7);
                    internalPlayer.waitUninterruptibly(new BoundSupplier(internalPlayer, 4),
                            internalPlayer.releaseTimeoutMs);
                    releasedInTime = internalPlayer.released;
                } else {
                    releasedInTime = true;
                }
            }
            // A timeout is reported to listeners as an error event instead of being thrown.
            if (!releasedInTime) {
                releasing.listeners.sendEvent(10,
                        new ListenerEvent(6));
            }
            releasing.listeners.release();
            releasing.playbackInfoUpdateHandler.handler.removeCallbacksAndMessages(null);
            BandwidthEstimator bandwidthMeter = releasing.bandwidthMeter;
            AnalyticsCollector analyticsCollector = releasing.analyticsCollector;
            CopyOnWriteArrayList bandwidthListeners = (CopyOnWriteArrayList) ((BandwidthEstimatorImpl) bandwidthMeter).eventDispatcher.listeners;
            for (BandwidthListenerEntry listenerEntry : (CopyOnWriteArrayList<BandwidthListenerEntry>) bandwidthListeners) {
                if (listenerEntry.listener == analyticsCollector) {
                    listenerEntry.released = true;
                    bandwidthListeners.remove(listenerEntry);
                }
            }
            PlaybackInfo playbackInfo = releasing.playbackInfo;
            if (playbackInfo.sleepingForOffload) {
                releasing.playbackInfo = playbackInfo.copyWithEstimatedPosition();
            }
            // Publish an idle state with buffered equal to the position and zero buffered
            // duration, so state read after release is consistent.
            PlaybackInfo idleInfo = releasing.playbackInfo.copyWithPlaybackState(1);
            releasing.playbackInfo = idleInfo;
            PlaybackInfo loadingInfo = idleInfo.copyWithLoadingMediaPeriodId(idleInfo.periodId);
            releasing.playbackInfo = loadingInfo;
            loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
            releasing.playbackInfo.totalBufferedDurationUs = 0L;
            AnalyticsCollector collector = releasing.analyticsCollector;
            MessageHandler collectorHandler = collector.handler;
            Checks.checkStateNotNull(collectorHandler);
            collectorHandler.post(new PostedTask(collector, 12));
            releasing.trackSelector.release();
            Surface surface = releasing.ownedSurface;
            if (surface != null) {
                surface.release();
                releasing.ownedSurface = null;
            }
            int emptyCueSize = CueBatch.EMPTY_SIZE;
            // Dropping the reference makes every later call a no-op until initialize runs.
            player = null;
        }
        preparing = false;
        speedParameters = null;
    }

    @Override
    public final void onAvailableCommandsChanged(PlayerCommands commands) {
    }

    /**
     * The speed is stored even without a player, so prepareAsync can reapply it to the next
     * player.
     */
    @Override
    public final void setSpeed(float speed) {
        SpeedParameters parameters = speedParameters = new SpeedParameters(speed);
        MediaPlayerCore core = player;
        if (core != null) {
            core.setPlaybackParameters(parameters);
        }
    }

    /**
     * Maps player states (2 buffering, 3 ready, 4 ended) onto view callbacks. While preparing,
     * only the first READY is reported, as onPrepared plus info 3. Every other state is swallowed
     * until then.
     */
    @Override
    public final void handlePlayerState(int playbackState) {
        PlayerEventListener listener = playerEventListener;
        if (listener == null) {
            return;
        }
        if (preparing) {
            if (playbackState == 3) {
                ((BaseVideoView) listener).onPrepared();
                ((BaseVideoView) playerEventListener).onInfo(3, 0);
                preparing = false;
            }
            return;
        }
        if (playbackState != 2) {
            if (playbackState != 3) {
                if (playbackState == 4) {
                    ((BaseVideoView) listener).onCompletion();
                }
            } else {
                // Ready after buffering is reported as info 702 together with the current buffered
                // percentage.
                int percentage = getBufferedPercentage();
                ((BaseVideoView) listener).onInfo(702, percentage);
            }
        } else {
            getBufferedPercentage();
            ((BaseVideoView) listener).setPlayState(6);
        }
    }

    @Override
    public final void onMediaMetadataChanged(MediaDetails mediaMetadata) {
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        MediaPlayerCore core = player;
        if (core != null) {
            core.verifyApplicationThread();
            float volume = MediaUtil.constrainFloat((leftVolume + rightVolume) / 2.0F, 0.0F, 1.0F);
            if (core.volume != volume) {
                core.volume = volume;
                core.sendRendererMessage(1, 2,
                        core.audioFocusManager.volumeMultiplier * volume);
                VolumeChange volumeChangeEvent = new VolumeChange(volume);
                core.listeners.sendEvent(22,
                        volumeChangeEvent);
            }
        }
    }

    /**
     * Seeks within the current item, with time in ms. During an ad the seek is only acknowledged,
     * never performed, so the pending acknowledgement count still balances.
     */
    @Override
    public final void seekTo(long time) {
        MediaPlayerCore core = player;
        if (core == null) {
            return;
        }
        int mediaItemIndex = core.getCurrentMediaItemIndex();
        core.verifyApplicationThread();
        if (mediaItemIndex != -1) {
            Checks.checkArgument(mediaItemIndex >= 0);
            MediaTimeline timeline = core.playbackInfo.timeline;
            if (timeline.isEmpty() || mediaItemIndex < timeline.getWindowCount()) {
                AnalyticsCollector collector = core.analyticsCollector;
                if (!collector.isSeeking) {
                    AnalyticsEventTime eventTime = collector.generateCurrentPlayerMediaPeriodEventTime();
                    collector.isSeeking = true;
                    collector.sendEvent(eventTime, -1,
                            new AnalyticsEvent(0));
                }
                core.pendingOperationAcks++;
                if (core.isPlayingAd()) {
                    PlayerLog.warn("ExoPlayerImpl",
                            "seekTo ignored because an ad is playing");
                    PendingInfoUpdate update = new PendingInfoUpdate(core.playbackInfo);
                    update.incrementPendingOperationAcks(1);
                    MediaPlayerCore owner = core.playbackInfoUpdateListener.player;
                    owner.playbackInfoUpdateHandler.post(new UpdateTask(owner,
                            update, 10));
                } else {
                    PlaybackInfo current = core.playbackInfo;
                    int state = current.playbackState;
                    // Seeking from ready, or from ended with content, shows buffering until the
                    // internal player catches up.
                    PlaybackInfo seekingInfo = state == 3
                            || state == 4 && !timeline.isEmpty()
                            ? core.playbackInfo.copyWithPlaybackState(2) : current;
                    int oldIndex = core.getCurrentMediaItemIndex();
                    PlaybackInfo maskedInfo = core.maskTimelineAndPosition(seekingInfo,
                            timeline,
                            core.getPeriodPositionOrMaskWindowPosition(timeline, mediaItemIndex, time));
                    long positionUs = MediaUtil.msToUs(time);
                    core.internalPlayer.handler.obtainMessage(3,
                            new SeekTarget(timeline, mediaItemIndex, positionUs)).sendToTarget();
                    core.updatePlaybackInfo(maskedInfo, 0, true, 1,
                            core.getCurrentPositionUsInternal(maskedInfo), oldIndex);
                }
            }
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void setAssetSource(AssetFileDescriptor fd) {
    }

    /**
     * Any unapplied rotation is forwarded as info 10001 so the view can rotate the output itself.
     */
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        PlayerEventListener listener = playerEventListener;
        if (listener != null) {
            int width = videoSize.width;
            int height = videoSize.height;
            ((BaseVideoView) listener).onVideoSizeChanged(width, height);
            int rotationDegrees = videoSize.unappliedRotationDegrees;
            if (rotationDegrees > 0) {
                ((BaseVideoView) playerEventListener).onInfo(10001, rotationDegrees);
            }
        }
    }

    @Override
    public final void setDisplay(SurfaceHolder holder) {
        setSurface(holder == null ? null : holder.getSurface());
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError error) {
    }

    @Override
    public final void onMediaItemTransition(MediaEntry mediaItem, int reason) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final float getPlaybackSpeed() {
        SpeedParameters parameters = speedParameters;
        if (parameters != null) {
            return parameters.speed;
        }
        return 1.0F;
    }

    @Override
    public final void start() {
        MediaPlayerCore core = player;
        if (core == null) {
            return;
        }
        core.setPlayWhenReady(true);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceDetails deviceInfo) {
    }

    @Override
    public final void onCues(CueBatch cueGroup) {
    }

    @Override
    public final long getCurrentPosition() {
        MediaPlayerCore core = player;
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
        MediaPlayerCore core = player;
        if (core == null) {
            return 0L;
        }
        return core.getDuration();
    }

    @Override
    public final void pause() {
        MediaPlayerCore core = player;
        if (core == null) {
            return;
        }
        core.setPlayWhenReady(false);
    }

    /**
     * Selecting a track keeps the group's current selection and adds the chosen index. Deselecting
     * keeps everything except that index. Deselecting the last track leaves an empty override.
     */
    @Override
    public final void selectTrack(TrackInfo trackInfo) {
        boolean selected = trackInfo.selected;
        int index = 0;
        if (selected) {
            int groupIndex = trackInfo.group;
            int trackIndex = trackInfo.index;
            ArrayList added = new ArrayList<>();
            if (groupIndex < player.getCurrentTracks().getGroups().size()) {
                TrackGroupSet group = (TrackGroupSet) player.getCurrentTracks()
                        .getGroups().get(groupIndex);
                for (; index < group.length; index++) {
                    if (index == trackIndex || group.isSelected(index)) {
                        added.add(Integer.valueOf(index));
                    }
                }
            }
            applySelectedTracks(groupIndex, added);
        } else {
            int groupIndex = trackInfo.group;
            int trackIndex = trackInfo.index;
            ArrayList remaining = new ArrayList<>();
            if (groupIndex < player.getCurrentTracks().getGroups().size()) {
                TrackGroupSet group = (TrackGroupSet) player.getCurrentTracks()
                        .getGroups().get(groupIndex);
                for (; index < group.length; index++) {
                    if (index != trackIndex && group.isSelected(index)) {
                        remaining.add(Integer.valueOf(index));
                    }
                }
            }
            applySelectedTracks(groupIndex, remaining);
        }
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    /**
     * Called when playback fails. The first failure for a URL rebuilds the source and restarts.
     * Because mediaUrl is cleared before the retry, a second failure goes to onError.
     */
    @Override
    public final void onPlayerError(PlaybackError error) {
        // Record the code before setDataSource runs. setDataSource reads lastErrorCode to choose
        // the fallback source and then resets it to -1.
        lastErrorCode = error.errorCode;
        Log.e("tag--", "" + error.errorCode);
        String url = mediaUrl;
        if (url != null) {
            // Retry the same source once, using the recorded error code
            setDataSource(url, headers);
            // Clearing mediaUrl after setDataSource is needed because setDataSource sets it again.
            // Clearing it earlier would allow endless retries.
            mediaUrl = null;
            prepareAsync();
            start();
        } else {
            PlayerEventListener listener = playerEventListener;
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
     * must already have been created by onTracksUpdated.
     */
    public final MediaToolkit getTrackInfo() {
        MediaToolkit trackLists = new MediaToolkit(19);
        List groups = player.getCurrentTracks().groups;
        for (int groupIndex = 0; groupIndex < groups.size(); groupIndex++) {
            TrackGroupSet group = (TrackGroupSet) groups.get(groupIndex);
            TrackGroupInfo trackGroup = group.trackInfo;
            int textType = trackGroup.type;
            boolean[] selected = group.selected;
            int trackCount = group.length;
            if (textType == 3) {
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    ArrayList textTracks = (ArrayList) trackLists.textTracks;
                    String name = textTracks.size() + 1 + "\uff1a"
                            + trackNameFormatter.getTrackName(group.getFormat(trackIndex));
                    TrackInfo info = new TrackInfo();
                    info.name = name;
                    info.type = trackGroup.type;
                    Format format = group.getFormat(trackIndex);
                    info.label = TrackNameFormatter.buildLabel(format);
                    info.index = trackIndex;
                    info.selected = selected[trackIndex];
                    info.group = groupIndex;
                    textTracks.add(info);
                }
            }
            int audioType = trackGroup.type;
            int trackType = trackGroup.type;
            if (audioType == 1) {
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    ArrayList audioTracks = (ArrayList) trackLists.audioTracks;
                    String name = audioTracks.size() + 1 + "\uff1a"
                            + trackNameFormatter.getTrackName(group.getFormat(trackIndex));
                    TrackInfo info = new TrackInfo();
                    info.name = name;
                    info.type = trackType;
                    Format format = group.getFormat(trackIndex);
                    info.label = TrackNameFormatter.buildLabel(format);
                    info.index = trackIndex;
                    info.selected = selected[trackIndex];
                    info.group = groupIndex;
                    audioTracks.add(info);
                }
            }
            if (trackType == 2) {
                for (int trackIndex = 0; trackIndex < trackCount; trackIndex++) {
                    ArrayList videoTracks = (ArrayList) trackLists.videoTracks;
                    String name = videoTracks.size() + 1 + "\uff1a"
                            + trackNameFormatter.getTrackName(group.getFormat(trackIndex));
                    TrackInfo info = new TrackInfo();
                    info.name = name;
                    info.type = trackType;
                    Format format = group.getFormat(trackIndex);
                    info.label = TrackNameFormatter.buildLabel(format);
                    info.index = trackIndex;
                    info.selected = selected[trackIndex];
                    info.group = groupIndex;
                    videoTracks.add(info);
                }
            }
        }
        return trackLists;
    }

    @Override
    public final void onPlaybackParametersChanged(SpeedParameters parameters) {
    }

    /**
     * Does nothing without a player or a source. It replaces the playlist with the single
     * mediaSource, reapplies any stored speed, and triggers preparation. The preparing flag makes
     * the next READY state report onPrepared.
     */
    @Override
    public final void prepareAsync() {
        MediaPlayerCore core = player;
        if (core == null) {
            return;
        }
        if (mediaSource == null) {
            return;
        }
        SpeedParameters parameters = speedParameters;
        if (parameters != null) {
            core.setPlaybackParameters(parameters);
        }
        // Set before the playlist update, because state callbacks that arrive during it must be
        // treated as part of preparation.
        preparing = true;
        MediaPlayerCore target = player;
        MediaSource source = mediaSource;
        target.verifyApplicationThread();
        List sources = Collections.singletonList(source);
        target.verifyApplicationThread();
        target.verifyApplicationThread();
        target.getCurrentWindowIndexInternal(target.playbackInfo);
        target.getCurrentPosition();
        target.pendingOperationAcks++;
        ArrayList snapshots = target.mediaSourceHolderSnapshots;
        // Every existing holder is removed first, so the playlist always holds exactly one source
        // afterwards.
        if (!snapshots.isEmpty()) {
            target.removeMediaSourceHolders(snapshots.size());
        }
        ArrayList holders = new ArrayList<>();
        for (int i = 0; i < sources.size(); i++) {
            SourceHolder holder = new SourceHolder((MediaSource) sources.get(i),
                    target.useLazyPreparation);
            holders.add(holder);
            snapshots.add(i,
                    new SourceHolderSnapshot(holder.uid,
                    holder.mediaSource));
        }
        target.shuffleOrder = target.shuffleOrder.cloneAndInsert(holders.size());
        PlaylistTimeline timeline = new PlaylistTimeline(snapshots, target.shuffleOrder);
        boolean empty = timeline.isEmpty();
        int windowCount = timeline.windowCount;
        // windowCount is never negative, so this throw is never reached.
        if (!empty && -1 >= windowCount) {
            throw new InvalidSeekPositionException(timeline, -1, -9223372036854775807L);
        }
        int startIndex = timeline.getFirstWindowIndex(false);
        PlaybackInfo maskedInfo = target.maskTimelineAndPosition(target.playbackInfo,
                timeline,
                target.getPeriodPositionOrMaskWindowPosition(timeline, startIndex, -9223372036854775807L));
        int maskingState = maskedInfo.playbackState;
        // Masked state: buffering (2) when the first window exists, ended (4) otherwise. Idle (1)
        // stays idle until the prepare step below.
        if (startIndex != -1 && maskingState != 1) {
            if (!timeline.isEmpty() && startIndex < windowCount) {
                maskingState = 2;
            } else {
                maskingState = 4;
            }
        }
        PlaybackInfo stateInfo = maskedInfo.copyWithPlaybackState(maskingState);
        // -9223372036854775807 is the "unset time" marker, so playback starts at the window's
        // default position.
        long startPositionUs = MediaUtil.msToUs(-9223372036854775807L);
        PlaylistShuffle shuffleOrder = target.shuffleOrder;
        target.internalPlayer.handler.obtainMessage(17,
                new SourceListUpdate(holders, shuffleOrder, startIndex, startPositionUs)).sendToTarget();
        target.updatePlaybackInfo(stateInfo, 0,
                !target.playbackInfo.periodId.periodUid.equals(stateInfo.periodId.periodUid)
                && !target.playbackInfo.timeline.isEmpty(), 4,
                target.getCurrentPositionUsInternal(stateInfo), -1);
        MediaPlayerCore preparer = player;
        preparer.verifyApplicationThread();
        boolean playWhenReady = preparer.getPlayWhenReady();
        int playerCommand = preparer.audioFocusManager.updateAudioFocus(2, playWhenReady);
        preparer.updatePlayWhenReady(playerCommand, playerCommand == -1 ? 2 : 1, playWhenReady);
        PlaybackInfo currentInfo = preparer.playbackInfo;
        // Prepare is sent only from idle. In an empty timeline the state becomes ended (4)
        // directly, otherwise buffering (2).
        if (currentInfo.playbackState == 1) {
            PlaybackInfo clearedInfo = currentInfo.copyWithPlaybackError(null);
            PlaybackInfo bufferingInfo = clearedInfo.copyWithPlaybackState(clearedInfo.timeline.isEmpty()
                    ? 4 : 2);
            preparer.pendingOperationAcks++;
            MessageHandler handler = preparer.internalPlayer.handler;
            HandlerMessage message = MessageHandler.obtainSystemMessage();
            message.message = handler.handler.obtainMessage(29);
            message.sendToTarget();
            preparer.updatePlaybackInfo(bufferingInfo, 1, false, 5,
                    -9223372036854775807L, -1);
        }
    }

    /**
     * Builds mediaSource from the path scheme and URL text. The choice of factory depends on
     * lastErrorCode, which is read before it is reset to -1 at the end. This method edits the
     * headers map it is given: it removes User-Agent and trims the values.
     */
    @Override
    public final void setDataSource(String path, Map headers) {
        mediaUrl = path;
        this.headers = headers;
        MediaSourceConfig config = sourceConfig;
        int errorCode = lastErrorCode;
        Uri uri = Uri.parse(path);
        MediaSource source;
        // rtmp goes through a progressive source with a dedicated data source factory. It skips
        // the HTTP factory, so the headers are not applied.
        if ("rtmp".equals(uri.getScheme())) {
            RtmpSourceFactory rtmpFactory = new RtmpSourceFactory(13);
            ExtractorsFactory extractorsFactory = new ExtractorsFactory();
            BoundFactory extractorFactory = new BoundFactory(extractorsFactory, 28);
            MediaToolkit drmProvider = new MediaToolkit(10);
            LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy(false);
            MediaEntry mediaItem = MediaEntry.fromUri(uri);
            DrmManager drmManager = drmProvider.getDrmSessionManager(mediaItem);
            source = new ProgressiveSource(mediaItem, rtmpFactory,
                    extractorFactory, drmManager, loadErrorPolicy, 1048576);
        } else {
            RtspMediaSource$Factory factory;
            if ("rtsp".equals(uri.getScheme())) {
                factory = new RtspMediaSource$Factory();
                source = factory.createMediaSource(MediaEntry.fromUri(uri));
            } else {
                // Detection is substring based. For example, "x.php?type=mpd" is treated as DASH,
                // and any ".m3u8" anywhere in the URL is treated as HLS.
                String lowerPath = path.toLowerCase();
                boolean isDash = lowerPath.contains(".mpd");
                int contentType;
                if (!isDash && !lowerPath.contains("type=mpd")) {
                    if (lowerPath.contains(".m3u8")) {
                        contentType = 2;
                    } else {
                        contentType = MediaUtil.inferContentType(Uri.parse(lowerPath));
                    }
                } else {
                    contentType = 0;
                }
                // The OkHttp-backed factory is created lazily once and kept in sourceConfig, so
                // later sources share it along with its request properties.
                if (config.httpDataSourceFactory == null) {
                    OkHttpClient client = OkHttp.client();
                    OkHttpSourceFactory newHttpFactory = new OkHttpSourceFactory(client);
                    newHttpFactory.userAgent = config.userAgent;
                    config.httpDataSourceFactory = newHttpFactory;
                }
                OkHttpSourceFactory httpFactory = config.httpDataSourceFactory;
                Context sourceContext = config.context;
                DataSourceFactory dataSourceFactory = new DataSourceFactory(sourceContext,
                        httpFactory);
                OkHttpSourceFactory currentHttpFactory = config.httpDataSourceFactory;
                // Headers are applied only when the map is non-empty. An empty or null map keeps
                // whatever request properties earlier calls left behind.
                if (currentHttpFactory != null && headers != null && headers.size() > 0) {
                    // User-Agent is taken out of the map and applied through the factory's
                    // userAgent field, so it is not sent a second time as a plain property. An
                    // empty value keeps the previous agent.
                    if (headers.containsKey("User-Agent")) {
                        String userAgent = (String) headers.remove("User-Agent");
                        if (!TextUtils.isEmpty(userAgent)) {
                            config.httpDataSourceFactory.userAgent = userAgent.trim();
                        }
                    }
                    // Only existing keys are overwritten while iterating, never added or removed,
                    // so the map's structure does not change during the loop.
                    for (String key : (Set<String>) headers.keySet()) {
                        String value = (String) headers.get(key);
                        if (value != null) {
                            headers.put(key, value.trim());
                        }
                    }
                    DataSourceFactory requestProperties = config.httpDataSourceFactory.defaultRequestProperties;
                    // The snapshot is cleared so the next read rebuilds the properties from the
                    // new map. Clearing the map first means the headers replace earlier ones
                    // instead of merging with them.
                    synchronized (requestProperties) {
                        requestProperties.snapshot = null;
                        ((HashMap) requestProperties.properties).clear();
                        ((HashMap) requestProperties.properties).putAll(headers);
                    }
                }
                // This branch runs only right after a failure with code 3003. It forces the HLS
                // MIME type and goes through the progressive factory, ignoring the detected
                // content type.
                if (errorCode == 3003) {
                    // Previous attempt failed with error 3003: retry through the progressive factory as HLS
                    ClippingBuilder clippingBuilder = new ClippingBuilder();
                    DrmBuilder drmBuilder = new DrmBuilder();
                    List streamKeys = Collections.emptyList();
                    FixedList subtitleConfigurations = FixedList.of();
                    LiveBuilder liveBuilder = new LiveBuilder();
                    RequestInfo requestMetadata = RequestInfo.EMPTY;
                    // Backslashes are stripped and surrounding whitespace is trimmed from the
                    // retry URI only. The normal paths use the path unchanged.
                    Uri cleanedUri = Uri.parse(path.trim().replace("\\", ""));
                    if (config.httpDataSourceFactory == null) {
                        OkHttpClient client = OkHttp.client();
                        OkHttpSourceFactory retryHttpFactory = new OkHttpSourceFactory(client);
                        retryHttpFactory.userAgent = config.userAgent;
                        config.httpDataSourceFactory = retryHttpFactory;
                    }
                    OkHttpSourceFactory retryHttpFactory = config.httpDataSourceFactory;
                    Context retryContext = config.context;
                    DataSourceFactory retryDataSourceFactory = new DataSourceFactory(retryContext,
                            retryHttpFactory);
                    ExtractorsFactory extractorsFactory = MediaSourceConfig.createExtractorsFactory();
                    ProgressiveSourceFactory progressiveFactory = new ProgressiveSourceFactory(retryDataSourceFactory,
                            extractorsFactory);
                    // The DRM builder is fresh, so there is no license URI and no scheme. The
                    // check passes, and the DRM settings come out null.
                    Checks.checkState((Uri) drmBuilder.licenseUri == null
                            || (UUID) drmBuilder.scheme != null);
                    LocalSettings localConfiguration;
                    if (cleanedUri != null) {
                        localConfiguration = new LocalSettings(cleanedUri, "application/x-mpegURL",
                                (UUID) drmBuilder.scheme != null
                                ? new DrmSettings(drmBuilder)
                                : null, null, streamKeys, null, subtitleConfigurations,
                                null, -9223372036854775807L);
                    } else {
                        localConfiguration = null;
                    }
                    source = progressiveFactory.createMediaSource(new MediaEntry("",
                            new ClippingSettings(clippingBuilder), localConfiguration,
                            new LiveSettings(liveBuilder),
                            MediaDetails.EMPTY, requestMetadata));
                } else if (contentType == 0) {
                    source = new DashMediaSource$Factory(dataSourceFactory)
                            .createMediaSource(MediaEntry.fromUri(uri));
                } else if (contentType == 1) {
                    source = new SsMediaSource$Factory(dataSourceFactory)
                            .createMediaSource(MediaEntry.fromUri(uri));
                } else if (contentType == 2) {
                    source = new HlsMediaSource$Factory(dataSourceFactory)
                            .createMediaSource(MediaEntry.fromUri(uri));
                } else if (contentType != 3) {
                    ExtractorsFactory extractorsFactory = new ExtractorsFactory();
                    BoundFactory extractorFactory = new BoundFactory(extractorsFactory,
                            28);
                    MediaToolkit drmProvider = new MediaToolkit(10);
                    LoadErrorPolicy loadErrorPolicy = new LoadErrorPolicy(false);
                    MediaEntry mediaItem = MediaEntry.fromUri(uri);
                    DrmManager drmManager = drmProvider.getDrmSessionManager(mediaItem);
                    source = new ProgressiveSource(mediaItem,
                            dataSourceFactory, extractorFactory,
                            drmManager, loadErrorPolicy, 1048576);
                } else {
                    factory = new RtspMediaSource$Factory();
                    source = factory.createMediaSource(MediaEntry.fromUri(uri));
                }
            }
        }
        mediaSource = source;
        // Reset so that only one rebuild uses the fallback. The next failure starts again from the
        // detected type.
        lastErrorCode = -1;
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final long getTcpSpeed() {
        return NetworkSpeed.measure(context);
    }

    /**
     * Creates the player with lazily built factories. Ones already assigned are kept. Playback
     * starts automatically once prepared, because playWhenReady is set to true.
     */
    @Override
    public final void initialize() {
        RenderersFactory factory = renderersFactory;
        Context context = this.context;
        if (factory == null) {
            RenderersFactory newFactory = new RenderersFactory(context);
            newFactory.enableDecoderFallback = true;
            // Extension renderer mode 1 is used when hardware decoding is preferred and 2
            // otherwise, with decoder fallback always enabled.
            newFactory.extensionRendererMode = preferHardwareDecoder ? 1 : 2;
            renderersFactory = newFactory;
        }
        if (trackSelector == null) {
            TrackSelector selector = new TrackSelector(context);
            trackSelector = selector;
            TrackSelectorParameters trackSelectorParameters = selector.getParameters();
            TrackSelectorBuilder builder = new TrackSelectorBuilder(trackSelectorParameters);
            String iso3Language = Locale.getDefault().getISO3Language();
            // With no default ISO3 language there are no preferred languages, which leaves the
            // selector's default choice.
            if (iso3Language == null) {
                builder.setPreferredLanguages(new String[0]);
            } else {
                builder.setPreferredLanguages(new String[]{iso3Language});
            }
            builder.forceHighestSupportedBitrate = true;
            builder.allowMultipleAdaptiveSelections = allowMultipleAdaptiveSelections;
            selector.setParameters(new TrackSelectorParameters(builder));
        }
        if (loadControl == null) {
            loadControl = new LoadControl();
        }
        PlayerParamsBuilder paramsBuilder = new PlayerParamsBuilder(context);
        LoadControl control = loadControl;
        // Each supplier must be set before build is marked as called. The builder rejects changes
        // after that point.
        Checks.checkState(!paramsBuilder.buildCalled);
        paramsBuilder.loadControlSupplier = new BoundSupplier(control,
                1);
        TrackSelector selector = trackSelector;
        Checks.checkState(!paramsBuilder.buildCalled);
        paramsBuilder.trackSelectorSupplier = new BoundSupplier(selector,
                2);
        RenderersFactory renderers = renderersFactory;
        Checks.checkState(!paramsBuilder.buildCalled);
        paramsBuilder.renderersFactorySupplier = new BoundSupplier(renderers, 3);
        Checks.checkState(!paramsBuilder.buildCalled);
        paramsBuilder.buildCalled = true;
        (player = new MediaPlayerCore(paramsBuilder)).setPlayWhenReady(true);
        MediaPlayerCore core = player;
        core.listeners.add(this);
    }
}
