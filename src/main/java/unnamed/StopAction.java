package unnamed;

/** The AV transport "Stop" action (issue 16). */
public class StopAction implements Runnable {
    public StopAction(TransportClient client, org.fourthline.cling.model.meta.Service service, SessionCallback callback) {
    }

    @Override
    public void run() {
    }
}
