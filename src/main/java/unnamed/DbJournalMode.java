package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * The journal mode that RoomDatabaseProvider asks for; AUTOMATIC resolves to write-ahead logging
 * except on a low-RAM device, as Room's builder does.
 */
public enum DbJournalMode {
    AUTOMATIC,
    TRUNCATE,
    WRITE_AHEAD_LOGGING;

    public DbJournalMode resolve$room_runtime_release(Context context) {
        // Explicit modes pass through unchanged. Only AUTOMATIC looks at the device.
        if (this != AUTOMATIC) return this;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager, or on a low-RAM device, this falls back to TRUNCATE.
        return manager != null && !manager.isLowRamDevice() ? WRITE_AHEAD_LOGGING : TRUNCATE;
    }

    public RoomDatabase.JournalMode toRoom() {
        // The conversion works by name, so the constants must keep Room's names.
        return RoomDatabase.JournalMode.valueOf(name());
    }
}
