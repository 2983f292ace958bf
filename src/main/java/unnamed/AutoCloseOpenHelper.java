package unnamed;

import androidx.room.DelegatingOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * An open helper that closes the database after a timeout; the app sets no timeout.
 */
public interface AutoCloseOpenHelper extends SupportSQLiteOpenHelper, DelegatingOpenHelper {
}
