package unnamed;

/**
 * Listener for the state of a running animation or task. Each hook does nothing unless the
 * implementer overrides it.
 */
public interface StateListener {
    /** The animation was cancelled before it ended. */
    default void onAnimationCancel() {
    }

    /** The state went back to its start. */
    default void onReset() {
    }

    /** The state changed to state. */
    default void onStateChanged(int state) {
    }
}
