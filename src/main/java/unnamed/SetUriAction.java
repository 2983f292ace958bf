package unnamed;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

/** The AV transport "SetAVTransportURI" action; its callback hears how it went. */
public class SetUriAction extends ActionCallback {
    private final SessionCallback callback;

    public SetUriAction(TransportClient client, Service service, String uri, SessionCallback callback, String metadata) {
        super(new ActionInvocation(service.getAction("SetAVTransportURI")));
        // InstanceID 0 addresses the renderer's default AV transport instance.
        actionInvocation.setInput("InstanceID", 0);
        actionInvocation.setInput("CurrentURI", uri);
        actionInvocation.setInput("CurrentURIMetaData", metadata);
        this.callback = callback;
    }

    @Override
    public void success(ActionInvocation invocation) {
        callback.onDone();
    }

    @Override
    public void failure(ActionInvocation invocation, String defaultMsg) {
        // The failure message is dropped. The callback gets an event whose sessionInfo is null.
        callback.onEvent(new SessionEvent());
    }
}
