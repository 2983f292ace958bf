package unnamed;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Service;

/** A device's AV transport service and the control point that runs its actions. */
public class TransportClient {
    /**
     * Both are set once at construction; actions on service are run through controlPoint.
     */
    public final ControlPoint controlPoint;
    public final Service service;

    public TransportClient(ControlPoint controlPoint, Service service) {
        this.controlPoint = controlPoint;
        this.service = service;
    }
}
