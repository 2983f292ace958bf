package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class ExecutorBase extends SharedSQLiteStatement {

    /**
     * Runs perform on a new statement and returns its count. The statement is released even when
     * perform throws.
     */
    public final long executeForCount(Object value) {
        SupportSQLiteStatement statement = acquire();
        try {
            perform(statement, value);
            return statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
    }

    public abstract void perform(SupportSQLiteStatement statement, Object value);

    public ExecutorBase(RoomDatabase database) {
        super(database);
    }
}
