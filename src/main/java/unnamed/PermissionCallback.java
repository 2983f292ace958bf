package unnamed;

import java.util.ArrayList;

/** Result of a storage-permission request: granted, or refused (grantedAll = asked never again). */
public interface PermissionCallback {
    void handlePermissionResult(boolean granted);

    /**
     * permissions holds the refused ones in the names the caller used.
     */
    void onPermissionsResult(ArrayList permissions, boolean grantedAll);
}
