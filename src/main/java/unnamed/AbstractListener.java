package unnamed;

import java.util.HashMap;

/**
 * A danmaku filter: checkRequest tells whether an item is held back (and marks it), update gives
 * the filter its data, reset forgets what it has seen.
 */
public abstract class AbstractListener {
    public abstract boolean checkRequest(DanmakuItem item, int index, TimeTracker timer, boolean fromCache, ThrottleConfig config);

    public abstract void update(HashMap data);

    public abstract void reset();
}
