package unnamed;

/** A session with one DLNA device (issue 16). */
public class DeviceSession {
    public final ServiceHolder holder = new ServiceHolder();

    public DeviceSession(org.fourthline.cling.controlpoint.ControlPoint controlPoint, org.fourthline.cling.model.meta.Device device, Object callback) {
        holder.value = new TransportClient(controlPoint);
    }

    public SessionCallback createCallback(TransportAction action) {
        return new TransportCallback(this);
    }
}
