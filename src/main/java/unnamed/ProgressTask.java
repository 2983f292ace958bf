package unnamed;

/** Posted event: the audio track underran (buffer size, buffer ms, ms since last feed). */
public final class ProgressTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final int bufferSize;
    private final long bufferSizeMs;
    private final long elapsedSinceLastFeedMs;
    /**
     * mode is kept but never passed to the listener.
     */
    private final int mode;

    public ProgressTask(AudioEventDispatcher dispatcher, int bufferSize, long bufferSizeMs,
            long elapsedSinceLastFeedMs, int mode) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
        this.mode = mode;
    }

    @Override
    public void run() {
        // These are the values captured at posting time, so they describe the underrun itself.
        dispatcher.listener.onAudioUnderrun(bufferSize, bufferSizeMs, elapsedSinceLastFeedMs);
    }
}
