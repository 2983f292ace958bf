package unnamed;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style table invalidation tracker: SwitchRunnable type 23 reads the modification log of
 * database when a refresh is pending and tells every observer which tables changed.
 */
public final class InvalidationTracker {
    public final BaseDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    /**
     * SafeIterableMap lets observers be added or removed while the map is being iterated.
     */
    public final SafeIterableMap<Object, Observer> observerMap = new SafeIterableMap<>();
    public TrackerCloseable closeable;

    public InvalidationTracker(BaseDatabase database) {
        this.database = database;
    }

    /** Refreshing needs an open database. */
    public boolean isReady() {
        // Always false while the database is closed.
        return database.isOpen();
    }
}
