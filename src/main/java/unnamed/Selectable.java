package unnamed;

import android.content.Intent;

/** Starts an activity for a result from whatever owns the request (a fragment). */
public interface Selectable {
    /**
     * The result comes back to the owner under requestCode.
     */
    void startActivityForResult2(Intent intent, int requestCode);
}
