package unnamed;

import java.io.IOException;

/**
 * Each event carries the track index, its record and the playback state. A failed load also gets
 * the cause and whether another attempt follows.
 */
public interface TrackLoadCallback {

    void onTrackLoaded(int trackIdx, TrackRecord track, TrackPlayer observer, PlaybackState state);

    void onTrackPrepared(int trackIdx, TrackRecord track, TrackPlayer observer, PlaybackState state);

    void onTrackStarted(int trackIdx, TrackRecord track, PlaybackState state);

    void onTrackStopped(int trackIdx, TrackRecord track, PlaybackState state);

    void onTrackSwitched(int trackIdx, TrackRecord track, TrackPlayer observer, PlaybackState state);

    void onTrackLoadFailed(int trackIdx, TrackRecord track, TrackPlayer observer, PlaybackState state, IOException cause, boolean willRetry);
}
