package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.github.tvbox.osc.bean.VodCollect;

import java.util.List;

/** The favourites table (vodCollect). */
@Dao
public interface CollectionDao {
    /**
     * REPLACE: a row with the same primary key is replaced by the new one, and the row id is
     * returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(VodCollect collect);

    /**
     * Most recently updated first.
     */
    @Query("select * from vodCollect order by updateTime desc")
    List<VodCollect> getAll();

    @Delete
    int delete(VodCollect collect);
}
