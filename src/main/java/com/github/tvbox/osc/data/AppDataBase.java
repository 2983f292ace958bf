package com.github.tvbox.osc.data;

import androidx.room.Database;

import com.github.tvbox.osc.bean.CacheEntry;
import com.github.tvbox.osc.bean.StorageDrive;
import com.github.tvbox.osc.bean.VodCollect;
import com.github.tvbox.osc.bean.VodRecord;

import unnamed.BaseDatabase;

/**
 * The app database, tvbox.v1.db, opened by RoomDatabaseProvider.getDatabase().
 */
@Database(entities = {CacheEntry.class, VodRecord.class, VodCollect.class, StorageDrive.class}, version = 5, exportSchema = false)
public abstract class AppDataBase extends BaseDatabase {
    // Room refuses to open the database if these entities' columns change while the version stays
    // at 5.
    public abstract VodRecordDao getVodRecordDao();

    public abstract unnamed.CollectionDao getCollectionDao();

    // Builds a new FavoriteHolder on every call; nothing is cached here.
    public unnamed.FavoriteHolder getFavorites() {
        return new unnamed.FavoriteHolder(this);
    }

    public abstract StorageDriveDao getStorageDriveDao();
}
