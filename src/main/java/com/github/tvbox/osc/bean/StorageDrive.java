package com.github.tvbox.osc.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A storage drive (local, WebDAV or AList) of the drive browser, deleted by id in CacheDeleteQuery.
 */
@Entity(tableName = "storageDrive")
public class StorageDrive {
    /**
     * Room assigns the id on insert while it is 0; StorageDriveDao.getAll sorts by it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    public String name;
    public int type;
    public String configJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
