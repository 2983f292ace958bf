package unnamed;

import android.os.Message;

/** Handles a message sent to a controller's handler (show/hide bars, deferred speed). */
public interface MediaCallback {
    /**
     * Called for each message the controller's handler receives.
     */
    void handleMessage(Message msg);
}
