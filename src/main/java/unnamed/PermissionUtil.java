package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Helpers for permission-settings intents.
 */
public final class PermissionUtil {

    /** True when some activity can handle the intent; null gives false. */
    public static boolean canResolve(Context context, Intent intent) {
        // A null intent counts as unresolvable, so PackageManager is never asked about it.
        if (intent == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
        // ones startActivity would pick.
        return !pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** "package:" uri of this app, as the app-details settings screen expects. */
    public static Uri getPackageUri(Context context) {
        return Uri.parse("package:" + context.getPackageName());
    }

    /** True when permissions holds permission (names compared ignoring case). */
    public static boolean hasPermission(java.util.ArrayList permissions, String permission) {
        // An empty list gives false. Entries are cast to String, and permission must not be null.
        for (Object item : permissions) {
            if (permission.equalsIgnoreCase((String) item)) {
                return true;
            }
        }
        return false;
    }
}
