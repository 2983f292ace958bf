package com.github.tvbox.osc.bean;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One favourite: the video (vodId) of a source (sourceKey); i99 is 1 for a site marked "[密]".
 */
@Entity(tableName = "vodCollect", indices = {@Index(value = {"vodId", "sourceKey"}, unique = true)})
public class VodCollect {
    // The unique index on (vodId, sourceKey) allows one favourite per video and source. A second
    // insert of the same pair conflicts.
    @PrimaryKey(autoGenerate = true)
    private int id;
    public String vodId;
    public long updateTime;
    public String sourceKey;
    public String name;
    public String pic;
    public String vodTitle;
    public int i99;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
