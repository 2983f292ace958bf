package unnamed;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;

/** A session with one DLNA device: its AV transport service (null when it has none). */
public class DeviceSession {
    public final Device device;
    public final ServiceHolder holder = new ServiceHolder();

    public DeviceSession(ControlPoint controlPoint, Device device, Object callback) {
        this.device = device;
        // The client is made even when findService finds no service, so check the service before
        // use.
        holder.value = new TransportClient(controlPoint, device.findService(CastController.SERVICE_TYPE));
    }

    public SessionCallback createCallback(TransportAction action) {
        return new TransportCallback(this);
    }
}
