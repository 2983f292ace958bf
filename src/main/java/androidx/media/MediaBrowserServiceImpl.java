/*
 * Serves as the API 26 implementation for a MediaBrowserServiceCompat. On creation it builds a
 * MediaBrowserServiceApi26 around that service and forwards onCreate to it.
 */
package androidx.media;

import androidx.media.MediaBrowserServiceCompat;

public class MediaBrowserServiceImpl extends MediaBrowserServiceCompat.MediaBrowserServiceImplApi26
{

    public final MediaBrowserServiceCompat service;

    public MediaBrowserServiceImpl(MediaBrowserServiceCompat mediabrowserservicecompat)
    {
        // This qualified super call binds the inner superclass to the given outer service
        // instance.
        mediabrowserservicecompat.super();
        service = mediabrowserservicecompat;
    }

    @Override
    public final void onCreate()
    {
        mServiceFwk = new MediaBrowserServiceApi26(service);
        mServiceFwk.onCreate();
    }
}
