package unnamed;

import androidx.media3.common.MediaLibraryInfo;

public final class ModuleRegistry {

    public static final ModuleRegistry INSTANCE = new ModuleRegistry();

    public static final RoomDatabaseProvider databaseProvider;

    static {
        // Registers the database module with media3's module list (MediaLibraryInfo.registeredModules()).
        MediaLibraryInfo.registerModule("media3.database");
        databaseProvider = RoomDatabaseProvider.MODE_5;
    }
}
