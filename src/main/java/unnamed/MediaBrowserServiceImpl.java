package unnamed;

import androidx.media.MediaBrowserServiceCompat;

/**
 * Media browser service implementation for this platform level, wrapping the compat service.
 */
public class MediaBrowserServiceImpl extends ServiceBase
{

    public final MediaBrowserServiceCompat service;

    public MediaBrowserServiceImpl(MediaBrowserServiceCompat mediabrowserservicecompat)
    {
        super(mediabrowserservicecompat);
        service = mediabrowserservicecompat;
    }

    @Override
    public final void onStart()
    {
        impl = new ServiceImpl(this, service);
        impl.onCreate();
    }
}
