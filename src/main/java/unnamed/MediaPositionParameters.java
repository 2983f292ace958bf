package unnamed;

import androidx.media3.common.PlaybackParameters;

/**
 * An audio sink's playback parameters from a media time on (media3 DefaultAudioSink's
 * MediaPositionParameters). Fields are final and assigned only in the constructor.
 */
public final class MediaPositionParameters {
    public final PlaybackParameters playbackParameters;
    public final long mediaTimeUs;
    /**
     * Together with mediaTimeUs this pins one point: that media time plays at this track position,
     * and playbackParameters apply from there on.
     */
    public final long audioTrackPositionUs;

    public MediaPositionParameters(PlaybackParameters playbackParameters, long mediaTimeUs, long audioTrackPositionUs) {
        this.playbackParameters = playbackParameters;
        this.mediaTimeUs = mediaTimeUs;
        this.audioTrackPositionUs = audioTrackPositionUs;
    }
}
