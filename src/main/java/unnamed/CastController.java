package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.RegistryListener;

import java.util.Collections;

/** Casts to DLNA devices: the UPnP stack, the device search and the session now in use. */
public class CastController {
    public static final UDAServiceType SERVICE_TYPE = new UDAServiceType("AVTransport");
    public DeviceSession currentSession;
    public UpnpService upnpService;
    public Object deviceCallback;
    private RegistryListener registryListener;

    /**
     * Searches the network afresh; listener hears of each device found, on the main thread, until
     * the next search.
     */
    public void search(DeviceListener listener) {
        // Made on the first search and kept for later ones.
        if (upnpService == null) upnpService = new UpnpServiceImpl();
        Handler main = new Handler(Looper.getMainLooper());
        // Dropping the old listener first means an earlier search's listener hears of no more
        // devices.
        upnpService.getRegistry().removeListener(registryListener);
        // Devices from earlier searches are cleared so each is found and reported to the new
        // listener again.
        upnpService.getRegistry().removeAllRemoteDevices();
        registryListener = (registry, device) -> main.post(new ActionTask(Collections.singletonList(device), listener, 4));
        upnpService.getRegistry().addListener(registryListener);
        upnpService.getControlPoint().search();
    }
}
