package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Events of an audio sink as its renderer hears them (media3 AudioSink.Listener, whose names it
 * takes): track initialised/released, position advancing, underrun, skip-silence change, position
 * discontinuity, silence skipped, offload buffer full/emptying, capabilities changed, sink error.
 */
public interface AudioSinkListener {
    void onAudioTrackInitialized(AudioSink.AudioTrackConfig config);

    void onAudioTrackReleased(AudioSink.AudioTrackConfig config);

    void onPositionAdvancing(long playoutStartSystemTimeMs);

    void onUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    /**
     * The argument is the new setting after the switch.
     */
    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    /**
     * No arguments: the renderer only learns that playback position jumped.
     */
    void onPositionDiscontinuity();

    void onSilenceSkipped();

    void onOffloadBufferFull();

    void onOffloadBufferEmptying();

    void onRendererCapabilitiesChanged();

    void onAudioSinkError(Exception audioSinkError);
}
