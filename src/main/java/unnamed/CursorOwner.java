package unnamed;

import android.database.Cursor;

/**
 * The cursor an adapter shows, as CursorChangeObserver requeries it on content changes:
 * observing says whether to requery, requeried holds whether the last requery succeeded.
 */
public class CursorOwner {
    public boolean observing;
    /**
     * Null until assigned. Check it before requerying.
     */
    public Cursor cursor;
    public boolean requeried;
}
