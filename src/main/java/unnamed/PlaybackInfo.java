/*
 * Holds an immutable snapshot of playback: a source key, track records, timings, a queue, track
 * groups and selection, a list, play flags and speed parameters. Each change goes through a
 * with-method or refresh, which builds a new instance from the current fields with one group
 * replaced. Four timing fields are volatile. durationUs stores the elapsedRealtime stamp taken
 * when positionUs was set, and getCurrentPosition uses that pair to project the position forward
 * while isPlaying holds.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelectorResult;

import java.util.List;

public final class PlaybackInfo
{
	/**
	 * A single shared TrackRecord that fills both holder and stateRef in the idle snapshot.
	 */
	public static final TrackRecord EMPTY = new TrackRecord(new Object());
	public final SourceKey sourceId;
	public final TrackRecord holder;
	public final long startTime;
	public final long endTime;
	public final int state;
	public final QueueSpec queue;
	public final boolean ended;
	public final TrackGroupArray callbacks;
	public final TrackSelectorResult config;
	public final List items;
	public final TrackRecord stateRef;
	public final boolean playWhenReady;
	public final int index;
	public final int mode;
	public final SpeedParameters playbackParams;
	/**
	 * These are non-final and volatile, so a write is seen across threads; getCurrentPosition
	 * reads durationUs and positionUs as a pair.
	 */
	public volatile long updateTime;
	public volatile long bufferedPosition;
	public volatile long positionUs;
	public volatile long durationUs;
	public final boolean enabled;
	
	public PlaybackInfo(SourceKey sourceId, TrackRecord holder, long startTime, long endTime, int state, QueueSpec queue, boolean ended, TrackGroupArray callbacks, TrackSelectorResult config, List items, TrackRecord stateRef, boolean playWhenReady, int index, int mode, SpeedParameters playbackParams, long updateTime, long bufferedPosition, long positionUs, long durationUs, boolean enabled)
	{
		this.sourceId = sourceId;
		this.holder = holder;
	    this.startTime = startTime;
		this.endTime = endTime;
		this.state = state;
		this.queue = queue;
		this.ended = ended;
		this.callbacks = callbacks;
		this.config = config;
		this.items = items;
		this.stateRef = stateRef;
		this.playWhenReady = playWhenReady;
		this.index = index;
		this.mode = mode;
		this.playbackParams = playbackParams;
		this.updateTime = updateTime;
		this.bufferedPosition = bufferedPosition;
		this.positionUs = positionUs;
		this.durationUs = durationUs;
		this.enabled = enabled;
	}
	
    public static PlaybackInfo createIdle(TrackSelectorResult configSpec)
	{
		// Besides the commented fields, index is 1, mode is 0, both track records are EMPTY and
		// all four volatile timing values are 0.
		SourceKey sourceId = SourceKey.IDLE;
		TrackRecord trackRecord = EMPTY;
		// Starts at state 1, not playing, and with an empty list. The start time is
		// unset.
		return new PlaybackInfo(sourceId, trackRecord, C.TIME_UNSET, 0, 1, null, false, TrackGroupArray.EMPTY, configSpec, ImmutableList.of(), trackRecord, false, 1, 0, SpeedParameters.DEFAULT, 0, 0, 0, 0, false);
	}
	
	/**
	 * Copies every field and swaps only the source key.
	 */
	public final PlaybackInfo withSourceId(SourceKey sourceId)
	{
		return new PlaybackInfo(sourceId, holder, startTime, endTime, state, queue, ended, callbacks, config, items, stateRef, playWhenReady, index, mode, playbackParams, updateTime, bufferedPosition, positionUs, durationUs, enabled);
	}
	
	/**
	 * Replaces index, mode and playWhenReady together; isPlaying depends on both mode and
	 * playWhenReady.
	 */
	public final PlaybackInfo withPlaybackState(int index, int mode, boolean playWhenReady)
	{
		return new PlaybackInfo(sourceId, holder, startTime, endTime, state, queue, ended, callbacks, config, items, stateRef, playWhenReady, index, mode, playbackParams, updateTime, bufferedPosition, positionUs, durationUs, enabled);
	}
	
	/**
	 * Replaces stateRef with the given record; holder keeps its current value.
	 */
	public final PlaybackInfo withHolder(TrackRecord trackRecord)
	{
		return new PlaybackInfo(sourceId, holder, startTime, endTime, state, queue, ended, callbacks, config, items, trackRecord, playWhenReady, index, mode, playbackParams, updateTime, bufferedPosition, positionUs, durationUs, enabled);
	}
	
	public final PlaybackInfo withPlaybackParams(SpeedParameters speedParameters)
	{
		return new PlaybackInfo(sourceId, holder, startTime, endTime, state, queue, ended, callbacks, config, items, stateRef, playWhenReady, index, mode, speedParameters, updateTime, bufferedPosition, positionUs, durationUs, enabled);
	}
	
	public final PlaybackInfo withQueue(QueueSpec queue)
	{
		return new PlaybackInfo(sourceId, holder, startTime, endTime, state, queue, ended, callbacks, config, items, stateRef, playWhenReady, index, mode, playbackParams, updateTime, bufferedPosition, positionUs, durationUs, enabled);
	}
	
	public final PlaybackInfo withState(int state)
	{
		return new PlaybackInfo(sourceId, holder, startTime, endTime, state, queue, ended, callbacks, config, items, stateRef, playWhenReady, index, mode, playbackParams, updateTime, bufferedPosition, positionUs, durationUs, enabled);
	}
	
	/**
	 * All three conditions must hold: state 3, playWhenReady true and mode 0. Any other
	 * combination freezes getCurrentPosition at positionUs.
	 */
	public final boolean isPlaying()
	{
		return state == 3 && playWhenReady && mode == 0;
	}
	
	/**
	 * Replaces holder, the timing values and the track data, and stamps durationUs with the
	 * current elapsedRealtime so later projections start from this position.
	 */
	public final PlaybackInfo withTiming(TrackRecord trackRecord, long positionUs, long startTime, long endTime, long bufferedPosition, TrackGroupArray callbacks, TrackSelectorResult configSpec, List list)
	{
		return new PlaybackInfo(sourceId, trackRecord, startTime, endTime, state, queue, ended, callbacks, configSpec, list, stateRef, playWhenReady, index, mode, playbackParams, updateTime, bufferedPosition, positionUs, SystemClock.elapsedRealtime(), enabled);
	}
	
	/**
	 * Writes the projected position into positionUs and restamps durationUs, so the new snapshot's
	 * projection restarts from now and counts no time twice.
	 */
	public final PlaybackInfo refresh()
	{
		return new PlaybackInfo(sourceId, holder, startTime, endTime, state, queue, ended, callbacks, config, items, stateRef, playWhenReady, index, mode, playbackParams, updateTime, bufferedPosition, getCurrentPosition(), SystemClock.elapsedRealtime(), enabled);
	}
	
	public final long getCurrentPosition()
	{
		// When not playing, the stored position is returned with no projection.
		if (!isPlaying())
		{
			return positionUs;
		}
		long lastUpdate;
		long position;
		// re-read until both volatile fields come from the same update
		do
		{
			lastUpdate = durationUs;
			position = positionUs;
		}
		while (lastUpdate != durationUs);
		// elapsedRealtime counts milliseconds, so 1000 ms elapsed at speed 1.5 adds 1500 to
		// TimeUtil.toMillis(position) before TimeUtil.toMicros converts the sum; the long cast
		// drops any fraction.
		long elapsed = SystemClock.elapsedRealtime() - lastUpdate;
		return TimeUtil.toMicros(TimeUtil.toMillis(position) + (long) (elapsed * playbackParams.speed));
	}
}
