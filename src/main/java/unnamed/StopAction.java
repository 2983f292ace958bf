package unnamed;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/** The AV transport "Stop" action; its callback hears how it went. */
public class StopAction extends ActionCallback {
    private final SessionCallback callback;

    public StopAction(TransportClient client, Service service, SessionCallback callback) {
        super(new ActionInvocation(service.getAction("Stop")));
        // InstanceID 0 is the default AVTransport instance in UPnP.
        actionInvocation.setInput("InstanceID", 0);
        this.callback = callback;
    }

    @Override
    public void success(ActionInvocation invocation) {
        callback.onDone();
    }

    @Override
    public void failure(ActionInvocation invocation, String defaultMsg) {
        // A failure becomes an event; defaultMsg is not passed on.
        callback.onEvent(new SessionEvent());
    }
}
