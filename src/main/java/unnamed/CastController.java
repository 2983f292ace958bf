package unnamed;

/** Casts to a DLNA device (issue 16): the session now in use. */
public class CastController {
    public static final org.fourthline.cling.model.types.UDAServiceType SERVICE_TYPE = new org.fourthline.cling.model.types.UDAServiceType("AVTransport");
    public DeviceSession currentSession;
    public org.fourthline.cling.UpnpService upnpService;
    public Object deviceCallback;
}
