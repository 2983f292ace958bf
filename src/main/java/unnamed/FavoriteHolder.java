package unnamed;

import com.github.tvbox.osc.bean.VodCollect;
import com.github.tvbox.osc.data.AppDataBase;

/** The favourites of the app database: session wraps a write in a transaction, collectionDao (a CollectionDao) reads and writes rows. */
public final class FavoriteHolder {
    public final Object session;
    public final Object collectionDao;

    public FavoriteHolder(AppDataBase database) {
        session = new ScopedSession(database);
        collectionDao = database.getCollectionDao();
    }

    /**
     * Deletes the favourite row straight through the DAO, outside any session transaction.
     */
    public void delete(VodCollect collect) {
        ((CollectionDao) collectionDao).delete(collect);
    }
}
