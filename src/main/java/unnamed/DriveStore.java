package unnamed;

import com.github.tvbox.osc.bean.StorageDrive;

/** Stores the drives of the drive browser in the app database (table storageDrive). */
public final class DriveStore {
    /** Adds a drive: its name (a local drive's absolute path), kind and settings JSON (or null). */
    public static void add(String name, DriveType type, String configJson) {
        StorageDrive drive = new StorageDrive();
        drive.name = name;
        drive.type = type.ordinal();
        drive.configJson = configJson;
        RoomDatabaseProvider.getDatabase().getStorageDriveDao().insert(drive);
    }
}
