package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The window layout listeners of the app's activities (androidx.window backend role). */
public class ActivityHost {
    /**
     * Copy-on-write, so it can be iterated while listeners are added or removed.
     */
    public final CopyOnWriteArrayList<CallbackWrapper> callbacks = new CopyOnWriteArrayList<>();
}
