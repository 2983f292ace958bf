package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

/** Posted audio-track event: mode 1 reports the track initialised, mode 0 released. */
public final class ConfigTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final AudioSink.AudioTrackConfig config;
    private final int mode;

    public ConfigTask(AudioEventDispatcher dispatcher, AudioSink.AudioTrackConfig config, int mode) {
        this.dispatcher = dispatcher;
        this.config = config;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Any mode other than 1 reports a release, not only mode 0.
        if (mode == 1) {
            dispatcher.listener.onAudioTrackInitialized(config);
        } else {
            dispatcher.listener.onAudioTrackReleased(config);
        }
    }
}
