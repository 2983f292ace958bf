package com.github.tvbox.osc.bean;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One watch-history row: the video (vodId) of a source (sourceKey), newest by updateTime.
 */
@Entity(tableName = "vodRecord", indices = {@Index(value = {"vodId", "sourceKey"}, unique = true)})
public class VodRecord {
    // The unique index keeps one row per (vodId, sourceKey). VodRecordDao.insert replaces the
    // existing row for that pair.
    @PrimaryKey(autoGenerate = true)
    private int id;
    public String vodId;
    public long updateTime;
    public String sourceKey;
    public String name;
    public String pic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
