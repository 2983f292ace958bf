package com.github.tvbox.osc.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.github.tvbox.osc.bean.StorageDrive;

import java.util.List;

@Dao
public interface StorageDriveDao {
    @Insert
    long insert(StorageDrive drive);

    @Query("select * from storageDrive order by `id`")
    List<StorageDrive> getAll();
}
