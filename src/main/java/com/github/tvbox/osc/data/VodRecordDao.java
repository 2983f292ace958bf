package com.github.tvbox.osc.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.github.tvbox.osc.bean.VodRecord;

import java.util.List;

@Dao
public interface VodRecordDao {
    /**
     * On a clash with an existing (vodId, sourceKey), REPLACE deletes the old row and inserts the
     * new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(VodRecord record);

    /**
     * Returns null when no row matches.
     */
    @Query("select * from vodRecord where `sourceKey`=:sourceKey and `vodId`=:vodId")
    VodRecord getRecord(String sourceKey, String vodId);

    @Query("select * from vodRecord order by updateTime desc")
    List<VodRecord> getAll();

    @Delete
    int delete(VodRecord record);
}
