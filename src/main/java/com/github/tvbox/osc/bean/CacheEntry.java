package com.github.tvbox.osc.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the `cache` table that EntityDeleteAdapter and CacheDeleteQuery address by `key`.
 */
@Entity(tableName = "cache")
public class CacheEntry {
    /**
     * Defaults to empty because Room needs a non-null key.
     */
    @PrimaryKey
    @NonNull
    public String key = "";
    public byte[] data;
}
