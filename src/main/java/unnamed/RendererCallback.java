package unnamed;

/**
 * Wake-up callback a renderer holds (media3 Renderer.WakeupListener role): "state.dirty" asks the
 * player to let the renderer sleep; dismiss() ends that request and wakes it.
 */
public class RendererCallback {
    /** Flags the player reads on its next work cycle. */
    public static final class State {
        public volatile boolean dirty;
    }

    public final State state = new State();

    public void dismiss() {
        state.dirty = false;
    }
}
