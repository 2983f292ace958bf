package unnamed;

import androidx.room.RoomDatabase;

/**
 * The app database's callback: Room's defaults, nothing more on create or open.
 */
public class DbCallback extends RoomDatabase.Callback {
}
