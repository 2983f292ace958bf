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

    /** A permission request was answered with permissions; all tells whether every one was given. */
    default void checkPermissions(java.util.ArrayList permissions, boolean all) {
    }

    /** A permission request ended; granted tells whether it was given. */
    default void onToggle(boolean granted) {
    }
}
