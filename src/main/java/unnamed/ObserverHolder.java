package unnamed;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/** A media-browser client (observer) and the tracker of connected clients by binder. */
public final class ObserverHolder {
    public Tracker tracker;
    public MessageSink observer;

    public static final class Tracker {
        /**
         * Keyed by binder, so one binder holds at most one entry.
         */
        public final Map<IBinder, Object> observers = new HashMap<>();
    }
}
