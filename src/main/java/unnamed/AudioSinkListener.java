package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

/**
 * Events of an audio sink as its renderer hears them (media3 AudioSink.Listener shape, under the
 * names AudioPresets uses): track initialised/released, position advancing, underrun, skip-silence
 * change, position discontinuity, silence skipped, offload buffer full/emptying, capabilities
 * changed, sink error.
 */
public interface AudioSinkListener {
    void sendResult(AudioSink.AudioTrackConfig config);

    void postCompletion(AudioSink.AudioTrackConfig config);

    void postTime(long positionUs);

    void postProgress(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void postLoadingState(boolean skipSilenceEnabled);

    void setPending();

    void markLoaded();

    void markDirty();

    void dismissDialogIfShown();

    void cancelTask();

    void onAudioSinkError(Exception audioSinkError);
}
