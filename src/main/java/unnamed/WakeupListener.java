package unnamed;

/**
 * Wake-up callback a renderer holds (media3 Renderer.WakeupListener role):
 * "state.sleepRequested" asks the player to let the renderer sleep; onWakeup() ends that request
 * and wakes it.
 */
public class WakeupListener {
    /** Flags the player reads on its next work cycle. */
    public static final class State {
        /**
         * volatile: written on one thread and read on the player's, so changes show without
         * locking.
         */
        public volatile boolean sleepRequested;
    }

    public final State state = new State();

    public void onWakeup() {
        state.sleepRequested = false;
    }
}
