package unnamed;

import androidx.fragment.app.Fragment;

/** A runtime-permission request in flight: the fragment that asked and gets the result back. */
public class PermissionRequest {
    /**
     * Kept so the permission result can be delivered back to the fragment that asked.
     */
    public Fragment fragment;
}
