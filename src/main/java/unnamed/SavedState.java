/*
 * Holds connection details read from a Bundle: library version, package name and process id.
 * fromBundle reads each field under a short key and defaults both versions to 0. It requires the
 * package name and pid to be present, and uses an empty Bundle when connection hints are missing.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class SavedState {
    static {
        int sdkInt = Util.SDK_INT;
    }

    /**
     * The keys are the indexes 0 to 4 written in base 36, which gives the strings "0" through "4".
     */
    public static final String FIELD_LIBRARY_VERSION = Integer.toString(0, 36);
    public static final String FIELD_PACKAGE_NAME = Integer.toString(1, 36);
    public static final String FIELD_PID = Integer.toString(2, 36);
    public static final String FIELD_CONNECTION_HINTS = Integer.toString(3, 36);
    public static final String FIELD_CONTROLLER_INTERFACE_VERSION = Integer.toString(4, 36);
    public final int libraryVersion;
    public final String packageName;
    public final int pid;

    public SavedState(int libraryVersion, int controllerInterfaceVersion, String packageName, int pid, Bundle connectionHints) {
        this.libraryVersion = libraryVersion;
        this.packageName = packageName;
        this.pid = pid;
    }

    public static SavedState fromBundle(Bundle bundle) {
        int libraryVersion = bundle.getInt(FIELD_LIBRARY_VERSION, 0);
        int controllerInterfaceVersion = bundle.getInt(FIELD_CONTROLLER_INTERFACE_VERSION, 0);
        String packageName = bundle.getString(FIELD_PACKAGE_NAME);
        // Throws NullPointerException when the package name is missing, whereas the two versions default
        // to 0.
        packageName.getClass();
        String pidKey = FIELD_PID;
        // The pid has no fallback value, so the key must be present.
        Assertions.checkArgument(bundle.containsKey(pidKey));
        // The pid is read without a default only after the check above confirms the key exists. A
        // stored 0 is therefore a real pid, not the missing-key fallback.
        int pid = bundle.getInt(pidKey);
        Bundle connectionHints = bundle.getBundle(FIELD_CONNECTION_HINTS);
        return new SavedState(libraryVersion, controllerInterfaceVersion, packageName, pid, connectionHints == null ? Bundle.EMPTY : connectionHints);
    }
}
