package unnamed;

import org.fourthline.cling.model.types.UDAServiceType;

/** The renderer services a DLNA controller uses: AV transport and rendering control. */
public final class ServiceIds {
    /**
     * Looked up on a renderer device to find the service to invoke actions on.
     */
    public static final UDAServiceType PRIMARY_SERVICE_ID = new UDAServiceType("AVTransport");
    public static final UDAServiceType SECONDARY_SERVICE_ID = new UDAServiceType("RenderingControl");

    private ServiceIds() {
    }
}
