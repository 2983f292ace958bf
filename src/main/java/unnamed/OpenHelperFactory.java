package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Opens the database through the framework's SQLite.
 */
public class OpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    public final int type;
    private final FrameworkSQLiteOpenHelperFactory framework = new FrameworkSQLiteOpenHelperFactory();

    public OpenHelperFactory(int type) {
        this.type = type;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // The configuration is passed on unchanged, so its name, callback and version come from
        // the caller.
        return framework.create(configuration);
    }
}
