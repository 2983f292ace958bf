package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import android.app.Activity;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Runtime-permission helper (XXPermissions role). */
public class PermissionHelper {
    /** Stands for "notifications are enabled for this app" (XXPermissions' special permission). */
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    /**
     * Gives each registration its own key, so overlapping requests don't collide in the registry.
     */
    private static final AtomicInteger requestCount = new AtomicInteger();

    public Activity activity;
    /** The permissions request asks for; callers add to it. */
    public List<String> permissions = new ArrayList<>();

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Asks for the permissions not yet held. All held (or granted) gives
     * handlePermissionResult(true); otherwise onPermissionsResult gets the refused ones and whether
     * one of them can no longer be asked for (the user has to grant it in the system settings).
     * Below Android 13 notifications can't be asked for at runtime, so turned-off notifications
     * count as refused for good.
     */
    public void request(PermissionCallback callback) {
        ArrayList<String> refused = new ArrayList<>();
        ArrayList<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                // Below API 33 there is no POST_NOTIFICATIONS to ask for, so this one can only be
                // refused.
                if (NOTIFICATION_SERVICE.equals(permission) && Build.VERSION.SDK_INT < 33) {
                    refused.add(permission);
                } else {
                    toAsk.add(permission);
                }
            }
        }
        // With nothing to ask, or no result registry to ask through, the missing ones count as
        // refused, and any refusal counts as refused for good.
        if (toAsk.isEmpty() || !(activity instanceof ComponentActivity)) {
            refused.addAll(toAsk);
            report(callback, refused, !refused.isEmpty());
            return;
        }
        // Captured before the request, because the callback adds the newly refused ones to the
        // same list.
        boolean refusedForGood = !refused.isEmpty();
        String[] asked = new String[toAsk.size()];
        for (int i = 0; i < asked.length; i++) {
            String permission = toAsk.get(i);
            // The notification entry is asked for as POST_NOTIFICATIONS; asked[i] still matches
            // toAsk.get(i).
            asked[i] = NOTIFICATION_SERVICE.equals(permission) ? "android.permission.POST_NOTIFICATIONS" : permission;
        }
        // A one-element array, so the callback can reach the launcher it is registered with.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering by key works after the activity has started, but each request needs a key of
        // its own.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "PermissionHelper#" + requestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    // Unregistered first, so each registration handles only one result.
                    launcher[0].unregister();
                    boolean never = false;
                    for (int i = 0; i < asked.length; i++) {
                        // A permission missing from the result counts as refused, just like false.
                        if (!Boolean.TRUE.equals(result.get(asked[i]))) {
                            refused.add(toAsk.get(i));
                            // Without a rationale after a refusal, the system will not ask again.
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, asked[i]);
                        }
                    }
                    // A notification refusal from before the request also makes the whole result
                    // refused for good.
                    report(callback, refused, never || refusedForGood);
                });
        launcher[0].launch(asked);
    }

    private boolean isGranted(String permission) {
        if (NOTIFICATION_SERVICE.equals(permission)) {
            // Notifications are checked by their on/off setting, not by a permission grant.
            return NotificationManagerCompat.from(activity).areNotificationsEnabled();
        }
        return ActivityCompat.checkSelfPermission(activity, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    private static void report(PermissionCallback callback, ArrayList<String> refused, boolean never) {
        if (refused.isEmpty()) {
            callback.handlePermissionResult(true);
        } else {
            callback.onPermissionsResult(refused, never);
        }
    }

    /**
     * Opens the system settings page of this app, where the refused permissions can be granted by
     * hand.
     */
    public static void showFileChooser(Context context, List permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // A context that is not an activity has no task to start in, so a new task is required.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
