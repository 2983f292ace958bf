/*
 * Static wrapper for the activity's permission-rationale check, kept in its own method by
 * DoNotInline.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.DoNotInline;

public abstract class PermissionCompat {
    @DoNotInline
    public static boolean shouldShowRationale(Activity activity, String perm) {
        return activity.shouldShowRequestPermissionRationale(perm);
    }
}
