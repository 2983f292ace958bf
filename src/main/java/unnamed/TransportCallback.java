package unnamed;

/** Callback of an AV transport action of a session (issue 16). */
public class TransportCallback implements SessionCallback {
    public final DeviceSession session;

    public TransportCallback(DeviceSession session) {
        this.session = session;
    }

    @Override
    public void onEvent(SessionEvent sessionEvent) {
    }

    @Override
    public void onDone() {
    }
}
