package unnamed;

import androidx.room.RoomDatabase;

/** A transaction on the app database: begin, acquire, markSuccessful when the work is done, release always. */
public final class ScopedSession {
    public final RoomDatabase database;

    public ScopedSession(RoomDatabase database) {
        this.database = database;
    }

    /** Refuses to start inside a suspending (coroutine) transaction. */
    public void begin() {
        database.assertNotSuspendingTransaction();
    }

    public void acquire() {
        // Every acquire must reach release, even when the work throws. Otherwise the transaction
        // stays open.
        database.beginTransaction();
    }

    public void markSuccessful() {
        // If release comes without this, endTransaction rolls back everything done since acquire.
        database.setTransactionSuccessful();
    }

    public void release() {
        database.endTransaction();
    }
}
