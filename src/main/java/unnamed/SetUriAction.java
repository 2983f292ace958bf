package unnamed;

/** The AV transport "SetAVTransportURI" action (issue 16). */
public class SetUriAction implements Runnable {
    public SetUriAction(TransportClient client, org.fourthline.cling.model.meta.Service service, String uri, SessionCallback callback, String metadata) {
    }

    @Override
    public void run() {
    }
}
