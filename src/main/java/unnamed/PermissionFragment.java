package unnamed;

import android.app.Fragment;

/** The overlay-permission request's fragment; TaskRunnable's default kind reports its result. */
public class PermissionFragment extends Fragment {
    /**
     * Static, so every instance shares one callback and the last one set wins.
     */
    public static LogWriter callback;
}
