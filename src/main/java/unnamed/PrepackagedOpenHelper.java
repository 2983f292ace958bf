package unnamed;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * An open helper that copies a prepackaged database before it opens it; the app ships none.
 */
public interface PrepackagedOpenHelper extends SupportSQLiteOpenHelper, DelegatingOpenHelper {
}
