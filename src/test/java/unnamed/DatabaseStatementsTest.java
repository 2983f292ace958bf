package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.github.tvbox.osc.bean.VodRecord;
import com.github.tvbox.osc.data.AppDataBase;
import com.github.tvbox.osc.data.VodRecordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app database's hand-written statements against the schema that Room made. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseStatementsTest {

    private static int count(AppDataBase db, String sql) {
        try (Cursor cursor = db.query(sql, null)) {
            // A count(*) query always returns one row, so moving to the first row never leaves the
            // cursor empty.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static VodRecord record(String vodId, long updateTime) {
        VodRecord record = new VodRecord();
        record.vodId = vodId;
        record.sourceKey = "site";
        record.updateTime = updateTime;
        return record;
    }

    @Test
    public void historyIsTrimmedToTheNewestAndDeletedById() {
        AppDataBase db = RoomDatabaseProvider.getDatabase();
        VodRecordDao dao = db.getVodRecordDao();
        // the database outlives a test in this JVM: earlier players' records go first
        db.getOpenHelper().getWritableDatabase().execSQL("delete from vodRecord");
        dao.insert(record("old", 1));
        dao.insert(record("mid", 2));
        dao.insert(record("new", 3));

        // Binding 2 keeps the two records with the newest updateTime, so "old" (updateTime 1) is
        // deleted.
        CacheDeleteQuery trim = new CacheDeleteQuery(db, 5);
        SupportSQLiteStatement statement = trim.acquire();
        statement.bindLong(1, 2);
        statement.executeUpdateDelete();
        // The statement is handed back after use so the query can reuse it.
        trim.release(statement);
        assertNull(dao.getRecord("site", "old"));
        assertEquals(2, count(db, "select count(*) from vodRecord"));

        VodRecord mid = dao.getRecord("site", "mid");
        // Deletes the record by its id; "new" must stay.
        new EntityDeleteAdapter(db, 3).handle(mid);
        assertNull(dao.getRecord("site", "mid"));
        assertNotNull(dao.getRecord("site", "new"));
    }

    @Test
    public void cacheRowsAreDeletedByKeyPrefix() {
        AppDataBase db = RoomDatabaseProvider.getDatabase();
        db.getOpenHelper().getWritableDatabase().execSQL(
                "insert into cache(`key`, data) values ('progress#a#1', x'01'), ('progress#a#2', x'02'), ('progress#b', x'03')");
        CacheDeleteQuery byPrefix = new CacheDeleteQuery(db, 1);
        SupportSQLiteStatement statement = byPrefix.acquire();
        statement.bindString(1, "progress#a#");
        statement.executeUpdateDelete();
        byPrefix.release(statement);
        // One row left: 'progress#b'.
        assertEquals(1, count(db, "select count(*) from cache"));
    }
}
