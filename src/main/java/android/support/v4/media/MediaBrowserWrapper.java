package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

public final class MediaBrowserWrapper {
    /**
     * Decided once at class load from the DEBUG log level, level 3.
     */
    public static final boolean DEBUG = Log.isLoggable("MediaBrowserCompat", 3);
    public final MediaBrowserCompat.MediaBrowserImplApi21 impl;

    public MediaBrowserWrapper(Context context, ComponentName serviceComponent, MediaBrowserCompat.ConnectionCallback callback) {
        // Picks an implementation by API level: 26 and up, 23 to 25, or older.
        if (Build.VERSION.SDK_INT >= 26) {
            this.impl = new MediaBrowserCompat.MediaBrowserImplApi26(context, serviceComponent, callback, null);
        } else if (Build.VERSION.SDK_INT >= 23) {
            this.impl = new MediaBrowserCompat.MediaBrowserImplApi23(context, serviceComponent, callback, null);
        } else {
            this.impl = new MediaBrowserCompat.MediaBrowserImplApi21(context, serviceComponent, callback, null);
        }
    }

    public final void disconnect() {
        // The impl unregisters the callback messenger only when bound and one exists (a remote
        // failure is only logged), then always disconnects locally. Its service binder wrapper is
        // private to MediaBrowserCompat, so the impl's own disconnect does this.
        this.impl.disconnect();
    }
}
