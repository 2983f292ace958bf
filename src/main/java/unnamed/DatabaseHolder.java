package unnamed;

import androidx.room.RoomDatabase;

/**
 * A {@link ConfigProvider} that holds a {@link RoomDatabase}.
 */
public final class DatabaseHolder implements ConfigProvider {
    /**
     * Public and final, so ConfigProvider users read the database from this field directly.
     */
    public final RoomDatabase config;

    /**
     * @param config The config this object holds.
     */
    public DatabaseHolder(final RoomDatabase config) {
        // The config is stored as given, and null is not rejected. The field cannot be reassigned.
        this.config = config;
    }
}
