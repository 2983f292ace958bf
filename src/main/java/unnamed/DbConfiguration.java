package unnamed;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Set;

/**
 * The configuration of the app database, tvbox.v1.db, as RoomDatabaseProvider builds it: queries
 * and transactions run on Room's IO executor.
 */
public class DbConfiguration extends DatabaseConfiguration {
    public final MigrationRegistry migrationRegistry;
    public final DbJournalMode journalMode;

    /**
     * The lists arrive untyped and are cast unchecked. A wrong element type fails only when Room
     * uses it.
     */
    @SuppressWarnings("unchecked")
    public DbConfiguration(Context context, SupportSQLiteOpenHelper.Factory factory, MigrationRegistry migrationRegistry,
                           List<?> callbacks, DbJournalMode journalMode, Set<Integer> migrationNotRequiredFrom,
                           List<?> typeConverters, List<?> autoMigrationSpecs) {
        // Queries and transactions share one IO executor. The journal mode is converted by name
        // only, so resolving AUTOMATIC is left to the caller.
        super(context, "tvbox.v1.db", factory, migrationRegistry, (List<RoomDatabase.Callback>) callbacks, false,
                journalMode.toRoom(), ArchTaskExecutor.getIOThreadExecutor(), ArchTaskExecutor.getIOThreadExecutor(),
                null, false, false, migrationNotRequiredFrom, null, null, null, null,
                (List<Object>) typeConverters, (List<AutoMigrationSpec>) autoMigrationSpecs);
        // Kept here as well, so callers reach them with this class's own types.
        this.migrationRegistry = migrationRegistry;
        this.journalMode = journalMode;
    }
}
