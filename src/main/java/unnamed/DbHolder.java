package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps one framework {@link SQLiteDatabase}.
 */
public final class DbHolder {
    public final SQLiteDatabase database;

    /**
     * Stored as given. The holder neither opens nor closes the database.
     */
    public DbHolder(SQLiteDatabase database) {
        this.database = database;
    }
}
