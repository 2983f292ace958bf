/*
 * Abstract Room adapter base that only forwards the database to EntityDeletionOrUpdateAdapter and
 * leaves that adapter's query and binding methods to subclasses.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public abstract class AbstractDispatcher extends EntityDeletionOrUpdateAdapter {
    /**
     * Passes the database straight to EntityDeletionOrUpdateAdapter.
     */
    public AbstractDispatcher(RoomDatabase database) {
        super(database);
    }
}
