package unnamed;

import java.util.ArrayList;

/** The answer to a storage permission request: the permissions denied, and whether denied for good. */
public interface PlaybackCallbacks {
    /**
     * never is true when the user denied permanently rather than just this once.
     */
    void onStoragePermissionResult(ArrayList permissions, boolean never);
}
