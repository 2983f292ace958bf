package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Posts the app's media notification (id 1, the id the service is in the foreground with). */
public class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Shows the notification in place of the one with id 1. */
    public void show(Notification notification) {
        // The tag is always null and the id always 1, so each call replaces the earlier
        // notification instead of adding another.
        notificationManager.notify(null, 1, notification);
    }
}
