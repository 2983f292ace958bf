package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.Map;

/**
 * Room's migration container, keyed by start and end version.
 */
public class MigrationRegistry extends RoomDatabase.MigrationContainer {
    public final int type;

    public MigrationRegistry(int type) {
        this.type = type;
    }

    @Override
    public Map<Integer, Map<Integer, Migration>> getMigrations() {
        // Adds nothing: the map is the container's own, with the start version as outer key and
        // the end version as inner key.
        return super.getMigrations();
    }
}
