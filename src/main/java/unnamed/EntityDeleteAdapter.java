/*
 * Supplies the SQL and the argument binding for four SQLite write statements chosen by type:
 * delete a cache row by key, update a cache row, or delete a vodCollect or vodRecord row by id.
 * createQuery and bind must use the same type so the bound arguments match the placeholders.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.tvbox.osc.bean.CacheEntry;
import com.github.tvbox.osc.bean.VodCollect;
import com.github.tvbox.osc.bean.VodRecord;
import com.github.tvbox.osc.data.AppDataBase;

public final class EntityDeleteAdapter extends AbstractDispatcher
{
	public final int type;
	
	public EntityDeleteAdapter(AppDataBase appDataBase, int type)
	{
		super(appDataBase);
		this.type = type;
		Assertions.checkNotNull(appDataBase, "database");
	}
		
    public void bind(SupportSQLiteStatement statement, Object entity)
	{
		switch(type)
		{
			// A cache row's key fills the `key` placeholders, its data the update's `data`.
			case 0 : statement.bindString(1, ((CacheEntry)entity).key);
			return;
			
			case 1 : statement.bindString(1, ((CacheEntry)entity).key);
			// A null data array binds SQL NULL instead of a blob.
			if (((CacheEntry)entity).data == null) statement.bindNull(2); else statement.bindBlob(2, ((CacheEntry)entity).data);
			statement.bindString(3, ((CacheEntry)entity).key);
			return;
			
			case 2 : statement.bindLong(1, ((VodCollect)entity).getId());
		    return;
			
			// Any type above 2 is treated as a vodRecord deletion.
			default : statement.bindLong(1, ((VodRecord)entity).getId());
			return;
		}
    }
    
	@Override
    public final String createQuery()
	{
		switch(type)
		{
			case 0 : return "DELETE FROM `cache` WHERE `key` = ?";
			
			case 1 : return "UPDATE OR REPLACE `cache` SET `key` = ?,`data` = ? WHERE `key` = ?";
			
			case 2 : return "DELETE FROM `vodCollect` WHERE `id` = ?";
			
			default : return "DELETE FROM `vodRecord` WHERE `id` = ?";
		}
	}
}
