package unnamed;

import android.content.Intent;

/** Starts an activity for a result. */
public interface Navigator {
    /**
     * requestCode comes back with the result and matches it to this call.
     */
    void startForResult(Intent intent, int requestCode);
}
