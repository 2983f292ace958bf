package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class ExecutorBase extends SharedSQLiteStatement {

    /**
     * Runs perform on a new context and returns its count. The context is released even when
     * perform throws.
     */
    public final long executeForCount(Object value) {
        SupportSQLiteStatement context = acquire();
        try {
            perform(context, value);
            return context.executeUpdateDelete();
        } finally {
            release(context);
        }
    }

    public abstract void perform(SupportSQLiteStatement context, Object value);

    public ExecutorBase(RoomDatabase config) {
        super(config);
    }
}
