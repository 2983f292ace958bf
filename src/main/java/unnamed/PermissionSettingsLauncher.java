package unnamed;

import android.app.Activity;

import java.util.List;

/** Sends the user to the app's settings page to grant permissions that were refused for good. */
public class PermissionSettingsLauncher {
    public static void launch(Activity activity, List permissions) {
        // Opens the intent that StringDecoder.getAppSettingsIntent builds for this activity.
        activity.startActivity(StringDecoder.getAppSettingsIntent(activity));
    }
}
