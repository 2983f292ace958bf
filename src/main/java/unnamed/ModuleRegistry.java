package unnamed;

public final class ModuleRegistry {

    public static final ModuleRegistry INSTANCE = new ModuleRegistry();

    public static final RoomDatabaseProvider databaseProvider;

    static {
        ModuleFactory.create(DatabaseModule.class).init();
        databaseProvider = RoomDatabaseProvider.MODE_5;
    }
}
