package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.github.tvbox.osc.ui.activity.BackupActivity;

import java.util.ArrayList;

/** A loaded subtitle: its parsed file, path, name and text. */
public class SubtitleResult {
    public Object timedText;
    public Object path;
    public Object name;
    public Object content;

    /**
     * Storage permission denied for good: opens the app's page of the system settings, where the
     * user can grant it (the permission library's startPermissionActivity role).
     */
    public static void restore(BackupActivity activity, ArrayList permissions) {
        // A "package" Uri carrying this app's name opens its own details page. The permissions
        // list is not read.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
