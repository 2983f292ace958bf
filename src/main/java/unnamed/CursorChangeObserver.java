/*
 * Requeries the owner's cursor when observed content changes, but only while owner.observing is
 * set and the cursor is open; the boolean requery result is stored in owner.requeried.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

public final class CursorChangeObserver extends ContentObserver {
  public final CursorOwner owner;

  public CursorChangeObserver(CursorOwner owner) {
    super(new Handler());
    this.owner = owner;
  }

  @Override
  public boolean deliverSelfNotifications() {
    // Changes caused by this observer's own owner also trigger the requery.
    return true;
  }

  @Override
  public void onChange(boolean selfChange) {
    CursorOwner owner = CursorChangeObserver.this.owner;
    if (owner.observing) {
      Cursor cursor = owner.cursor;
      if (cursor != null && !cursor.isClosed()) {
        owner.requeried = owner.cursor.requery();
      }
    }
  }
}
