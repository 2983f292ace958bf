/*
 * Room shared delete statement whose SQL is picked by queryIndex; values 0 to 4 select fixed
 * statements, and every other value falls to the vodRecord trim.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CacheDeleteQuery extends SharedSQLiteStatement {

    public final int queryIndex;

    public CacheDeleteQuery(RoomDatabase helper, int queryIndex) {
        super(helper);
        this.queryIndex = queryIndex;
    }

    @Override
    public final String createQuery() {
        switch (queryIndex) {
            case 0:
                return "delete from cache where `key`=?";
            case 1:
                // Prefix delete: the bound key is concatenated with '%', so LIKE removes every key
                // that starts with it.
                return "delete from cache where `key` like ? || '%' ";
            case 2:
                return "delete from storageDrive where `id`=?";
            case 3:
                return "delete from vodCollect where `id`=?";
            case 4:
                // Keeps only the newest N rows by updateTime, N being the bound limit, and deletes
                // the rest.
                return "DELETE FROM vodCollect where id NOT IN (SELECT id FROM vodCollect ORDER BY updateTime desc LIMIT ?)";
            default:
                return "DELETE FROM vodRecord where id NOT IN (SELECT id FROM vodRecord ORDER BY updateTime desc LIMIT ?)";
        }
    }
}
