package unnamed;

/** Posted audio error: mode 1 is an audio sink error, mode 0 a codec error. */
public final class ErrorTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final Exception error;
    private final int mode;

    public ErrorTask(AudioEventDispatcher dispatcher, Exception error, int mode) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            dispatcher.listener.onAudioSinkError(error);
        } else {
            dispatcher.listener.onAudioCodecError(error);
        }
    }
}
