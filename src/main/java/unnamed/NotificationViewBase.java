package unnamed;

import android.widget.RemoteViews;

/**
 * Base for notification layouts, providing expanded and collapsed RemoteViews and rebinding from
 * data.
 */
public abstract class NotificationViewBase {

    public NotificationOwner owner;

    public abstract void refresh();

    public abstract void bind(NotificationData data);

    public abstract RemoteViews createExpandedView();

    public abstract RemoteViews createCollapsedView();
}
