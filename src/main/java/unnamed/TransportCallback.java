package unnamed;

import android.util.Log;

/** Callback of an AV transport action of a session: logs how the action went. */
public class TransportCallback implements SessionCallback {
    public final DeviceSession session;

    public TransportCallback(DeviceSession session) {
        this.session = session;
    }

    @Override
    public void onEvent(SessionEvent sessionEvent) {
        // Every event is logged as a failure; its content is not read.
        Log.w("Cast", "action failed on " + session.device.getDisplayString());
    }

    @Override
    public void onDone() {
        // Logged at debug level, while failures go out as warnings.
        Log.d("Cast", "action done on " + session.device.getDisplayString());
    }
}
