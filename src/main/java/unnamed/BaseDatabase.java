package unnamed;

import androidx.room.DatabaseConfiguration;
import androidx.room.DelegatingOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The Room database base that RoomDatabaseProvider.getDatabase() fills in by hand: the open helper,
 * callbacks, executors, type converters and auto-migration specs live here and serve Room's
 * generated code through the getters it calls.
 */
public abstract class BaseDatabase extends RoomDatabase {
    private final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private final Map<Class<?>, Object> typeConverters = new HashMap<>();
    private SupportSQLiteOpenHelper internalOpenHelper;
    private Executor queryExecutor;
    private Executor transactionExecutor;

    /** Room's generated subclass makes the open helper; declared here for RoomDatabaseProvider to call. */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Only a Room-generated subclass provides a helper; reaching this means the database was
        // not built that way.
        throw new IllegalStateException(getClass().getName() + " is not a Room-generated database");
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return super.getRequiredTypeConverters();
    }

    public SupportSQLiteOpenHelper getInternalOpenHelper() {
        return internalOpenHelper;
    }

    public void setInternalOpenHelper(SupportSQLiteOpenHelper helper) {
        internalOpenHelper = helper;
    }

    @Override
    public SupportSQLiteOpenHelper getOpenHelper() {
        // Same field as getInternalOpenHelper; null until setInternalOpenHelper runs.
        return internalOpenHelper;
    }

    public ReentrantReadWriteLock getReadWriteLock() {
        return readWriteLock;
    }

    public Map<Class<?>, Object> getTypeConverters() {
        return typeConverters;
    }

    @Override
    public <T> T getTypeConverter(Class<T> klass) {
        // Class.cast gives null when no converter is registered, and throws ClassCastException
        // when the map holds another type under this key.
        return klass.cast(typeConverters.get(klass));
    }

    @Override
    public Executor getQueryExecutor() {
        // Null until setQueryExecutor runs; the transaction executor is the same.
        return queryExecutor;
    }

    public void setQueryExecutor(Executor executor) {
        queryExecutor = executor;
    }

    @Override
    public Executor getTransactionExecutor() {
        return transactionExecutor;
    }

    public void setTransactionExecutor(Executor executor) {
        transactionExecutor = executor;
    }

    public List<? extends Callback> getCallbacks() {
        // Reads RoomDatabase's own mCallbacks field directly.
        return mCallbacks;
    }

    public void setCallbacks(List<? extends Callback> callbacks) {
        mCallbacks = callbacks;
    }

    /** The database is built without Room's builder, whose main-thread check it never enables. */
    @Override
    public void assertNotMainThread() {
    }

    /** Finds the helper of the given class in the chain of delegating helpers, or null. */
    public static Object unwrapOpenHelper(Class<?> klass, SupportSQLiteOpenHelper helper) {
        // Checked before unwrapping, so a delegating helper of the wanted class is itself
        // returned.
        if (klass.isInstance(helper)) return helper;
        if (helper instanceof DelegatingOpenHelper) {
            // The recursion follows getDelegate until a match or a helper that does not delegate.
            return unwrapOpenHelper(klass, ((DelegatingOpenHelper) helper).getDelegate());
        }
        return null;
    }

    /** Stops multi-instance invalidation of the tracker, as RoomDatabase.close() does. */
    public static void stopTracking(InvalidationTracker tracker) {
        // Calls room-runtime's Kotlin internal member by its mangled name; the call follows that
        // library's own member name.
        tracker.stopMultiInstanceInvalidation$room_runtime_release();
    }
}
