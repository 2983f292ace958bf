/*
 * Callbacks through which a player reports its lifecycle, metadata, media item changes and
 * failures, with separate methods for Exception and Throwable errors.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

public interface PlaybackListener {
    void onStart();

    void onStop();

    void onException(Exception e);

    void onPause();

    void onInfo(MediaMetadata mediaInfo);

    void onReady();

    void onBuffer(MediaItem mediaItem, int i, MediaItem mediaItem2);

    void onError(Throwable th);

    void onComplete();

    void onTrackChange(MediaItem mediaItem, MediaItem mediaItem2);
}
