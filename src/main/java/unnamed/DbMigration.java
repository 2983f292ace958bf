package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migrates the app database from version 4 to 5, which adds the storage drives table.
 */
public class DbMigration extends Migration {

    public DbMigration() {
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // IF NOT EXISTS keeps a rerun from failing. The table must match the version 5 entity, or
        // Room's schema check fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `storageDrive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `type` INTEGER NOT NULL, `configJson` TEXT)");
    }
}
