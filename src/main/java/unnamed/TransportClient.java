package unnamed;

/** A device's AV transport service and the control point that runs its actions (issue 16). */
public class TransportClient {
    public final org.fourthline.cling.controlpoint.ControlPoint controlPoint;
    public org.fourthline.cling.model.meta.Service service;

    public TransportClient(org.fourthline.cling.controlpoint.ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }
}
