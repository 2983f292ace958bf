package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Process-wide record of whether the app has drawn its first frame.
 */
public final class DrawTracker {
    private static final DrawTracker INSTANCE = new DrawTracker();

    public final AtomicBoolean firstDrawDone = new AtomicBoolean();

    private DrawTracker() {
    }

    public static DrawTracker getInstance() {
        return INSTANCE;
    }
}
