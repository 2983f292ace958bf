/*
 * Declares six callbacks, each given a track index, its TrackRecord and the MediaLoadData; all but
 * the started and stopped callbacks also receive a LoadEventInfo.
 */
package unnamed;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import java.io.IOException;

public interface TrackLoadCallback {

    void onTrackLoaded(int trackIdx, TrackRecord track, LoadEventInfo observer, MediaLoadData state);

    void onTrackPrepared(int trackIdx, TrackRecord track, LoadEventInfo observer, MediaLoadData state);

    void onTrackStarted(int trackIdx, TrackRecord track, MediaLoadData state);

    void onTrackStopped(int trackIdx, TrackRecord track, MediaLoadData state);

    void onTrackSwitched(int trackIdx, TrackRecord track, LoadEventInfo observer, MediaLoadData state);

    /**
     * On top of the arguments the other load callbacks get, this one receives the IOException
     * behind the failure and a willRetry flag.
     */
    void onTrackLoadFailed(int trackIdx, TrackRecord track, LoadEventInfo observer, MediaLoadData state, IOException cause, boolean willRetry);
}
