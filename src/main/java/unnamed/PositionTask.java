package unnamed;

/** Posted event: the audio position started advancing at the given system time. */
public final class PositionTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final long time;

    public PositionTask(AudioEventDispatcher dispatcher, long time) {
        this.dispatcher = dispatcher;
        this.time = time;
    }

    @Override
    public void run() {
        // The listener is read when this runs, not when it is posted, and must be non-null then.
        dispatcher.listener.onAudioPositionAdvancing(time);
    }
}
