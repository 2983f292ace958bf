package unnamed;

import android.content.Intent;

/** Starts an activity for a result. */
public interface ActivityStarter {
    /**
     * The requestCode comes back with the result and tells requests apart.
     */
    void startActivityForResult(Intent intent, int requestCode);
}
