package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

public final class MediaBrowserWrapper {
    /**
     * Decided once at class load from the DEBUG log level, level 3.
     */
    public static final boolean DEBUG = Log.isLoggable("MediaBrowserCompat", 3);
    public final MediaBrowserImpl impl;

    public MediaBrowserWrapper(Context context, ComponentName serviceComponent, MediaBrowserCallback callback) {
        // Picks an implementation by API level: 26 and up, 23 to 25, or older.
        if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new MediaBrowserImplV26(context, serviceComponent, callback);
        } else if (Build.VERSION.SDK_INT >= 23) {
            this.impl = new MediaBrowserImplV23(context, serviceComponent, callback);
        } else {
            this.impl = new MediaBrowserImpl(context, serviceComponent, callback);
        }
    }

    public final void disconnect() {
        MediaBrowserImpl browserImpl = this.impl;
        // Unregisters only when bound and a callback messenger exists. A remote failure is only
        // logged, so the local disconnect still runs.
        if (browserImpl.serviceBinder != null) {
            Messenger messenger = browserImpl.callbacksMessenger;
            if (messenger != null) {
                try {
                    browserImpl.serviceBinder.sendMessage(7, null, messenger);
                } catch (RemoteException e) {
                    Log.i("MediaBrowserCompat", "Remote error unregistering client messenger.");
                }
            }
        }
        // Always runs, even if unregistering was skipped or failed.
        browserImpl.connection.disconnect();
    }
}
