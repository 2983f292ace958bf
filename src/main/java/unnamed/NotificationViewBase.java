/*
 * Abstract base for custom notification content: subclasses build collapsed and expanded
 * RemoteViews, bind through a builder accessor and refresh, and owner refers to a
 * NotificationCompat.Builder.
 */
package unnamed;

import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

public abstract class NotificationViewBase {

    public NotificationCompat.Builder owner;

    public abstract void refresh();

    public abstract void bind(NotificationBuilderWithBuilderAccessor data);

    public abstract RemoteViews createExpandedView();

    public abstract RemoteViews createCollapsedView();
}
