/*
 * Static wrappers for Notification builder calls that take an Icon; DoNotInline keeps each in its
 * own method so these newer-API references are not inlined into callers.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;

import androidx.annotation.DoNotInline;

public abstract class NotificationHelperApi {
    @DoNotInline
    public static Notification.Builder setLargeIcon(Notification.Builder builder, Icon icon) {
        return builder.setLargeIcon(icon);
    }

    /**
     * The object is cast to Icon, so any other type throws ClassCastException.
     */
    @DoNotInline
    public static Notification.Builder setSmallIcon(Notification.Builder builder, Object object) {
        return builder.setSmallIcon((Icon) object);
    }

    @DoNotInline
    public static Notification.Action.Builder createActionBuilder(Icon icon, CharSequence title, PendingIntent intent) {
        return new Notification.Action.Builder(icon, title, intent);
    }
}
